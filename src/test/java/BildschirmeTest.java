/*
 * Checks start-up and screen switching. Each test builds a fresh Skizze, which runs the sketch on
 * a new serial port. The test clicks at fixed window coordinates and reads the sketch's flags
 * through imBild, which runs the read in the sketch's drawing thread after a frame. After each
 * test, schliesse() disposes the sketch, stops the serial process and waits for its port to
 * vanish.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import processing.serial.Serial;

// Der Start und wie mouseReleased() zwischen Hauptmenü, Tutorial, Messung und Einstellungen wechselt
class BildschirmeTest
{
  Skizze s;

  @BeforeEach
  void starte() throws Exception
  {
    // At measuring point j the device reads 30000 + 1000·j, e.g. 31000 at j = 1; these tests never
    // check the values themselves.
    s = new Skizze(Skizze.zyklus(j -> 30000 + 1000 * j));
  }

  @AfterEach
  void schliesse() throws Exception
  {
    s.schliesse();
  }

  String bildschirm() throws Exception
  {
    // All four flags are read in one frame, so they describe the same state. trim drops the
    // trailing space, so two set flags would read "menu tutor" and fail an equality check against
    // "menu".
    return s.imBild(() -> (s.sketch.menu ? "menu " : "") + (s.sketch.messung ? "messung " : "")
        + (s.sketch.tutor ? "tutor " : "") + (s.sketch.settings ? "settings " : "")).trim();
  }

  @Test
  void oeffnetDenErstenPortUndZeigtDasHauptmenue() throws Exception
  {
    // The harness's new port must be the first entry of Serial.list(), because the sketch's
    // portName is compared with it next.
    assertEquals(s.port, Serial.list()[0]);
    assertTrue(s.imBild(() -> s.sketch.startProgramm));
    assertEquals(s.port, s.imBild(() -> s.sketch.portName));
    assertNotNull(s.imBild(() -> s.sketch.d1));
    // The port must deliver bytes from the replayed cycle. warteBis throws AssertionError after 30
    // seconds.
    s.warteBis(() -> s.sketch.myPort.available() > 0);
    // texte holds only what was drawn in the current frame, because pre() clears it each frame.
    assertTrue(s.imBild(() -> s.sketch.menu && s.texte.contains("Einstellungen")));
  }

  @Test
  void hauptmenueOeffnetJedenBildschirmUndFuehrtZurueck() throws Exception
  {
    // klicke sends the press and the release in separate frames and then waits one more frame, so
    // the switch is done before bildschirm() reads.
    s.klicke(550, 560);
    assertEquals("tutor", bildschirm());
    s.klicke(515, 825);
    assertEquals("menu", bildschirm());

    s.klicke(550, 660);
    assertEquals("messung", bildschirm());
    assertTrue(s.imBild(() -> s.texte.contains("Messung starten")));
    // The measurement screen's way back sits at (865, 925), not at the tutorial's (515, 825).
    s.klicke(865, 925);
    assertEquals("menu", bildschirm());

    s.klicke(550, 760);
    assertEquals("settings", bildschirm());
    assertTrue(s.imBild(() -> s.texte.contains("RESET")));
    // Settings returns through (475, 425), the same click starteMessung uses.
    s.klicke(475, 425);
    assertEquals("menu", bildschirm());
  }

  @Test
  void tutorialBlaettertVonSeite0Bis13UndZurueck() throws Exception
  {
    s.klicke(550, 560);
    s.klicke(125, 250); // auf Seite 0 ist hier kein Knopf
    assertEquals(0, (int) s.imBild(() -> s.sketch.seiteTutorial));
    // (950, 825) is 'weiter'. It takes page 0 to 1, and the 'Messung starten' click then moves
    // page 1 to 2.
    s.klicke(950, 825);
    s.klicke(125, 250); // 'Messung starten' im Tutorial führt weiter
    assertEquals(2, (int) s.imBild(() -> s.sketch.seiteTutorial));
    // Seven 'weiter' clicks take page 2 to 9. seite only counts the passes.
    for (int seite = 3; seite <= 9; seite++)
    {
      s.klicke(950, 825);
    }
    assertEquals(9, (int) s.imBild(() -> s.sketch.seiteTutorial));

    // 'weiter' auf Seite 9 belegt die Merkmale für die folgenden Seiten vor
    s.klicke(950, 825);
    // After the click, Maximum and Steigung are preselected, and Minimum and Mittelwert are not.
    assertEquals("10 true false true false", s.imBild(() -> s.sketch.seiteTutorial + " " + s.sketch.MaxAktiv + " " + s.sketch.MinAktiv + " " + s.sketch.SteigAktiv + " " + s.sketch.MWAktiv));

    // Seite 10: Merkmale an- und abwählen, wo die Knöpfe gezeichnet sind
    s.klicke(125, 235);
    // With the click above, the rows at y 235, 305, 385 and 455 toggle the four features in turn,
    // so true false true false becomes false true false true.
    s.klicke(125, 305);
    s.klicke(125, 385);
    s.klicke(125, 455);
    assertEquals("false true false true", s.imBild(() -> s.sketch.MaxAktiv + " " + s.sketch.MinAktiv + " " + s.sketch.SteigAktiv + " " + s.sketch.MWAktiv));
    // A second click on the same row turns Minimum off again, which proves the buttons toggle
    // rather than only set.
    s.klicke(125, 305);
    assertEquals(false, s.imBild(() -> s.sketch.MinAktiv));

    s.klicke(950, 825);
    s.klicke(950, 825);
    assertEquals(12, (int) s.imBild(() -> s.sketch.seiteTutorial));
    s.klicke(950, 825); // auf Seite 12 liegen die Knöpfe tiefer
    // The page stays 12 because page 12 draws its buttons lower, so (950, 825) hits nothing.
    assertEquals(12, (int) s.imBild(() -> s.sketch.seiteTutorial));
    s.klicke(950, 875);
    assertEquals(13, (int) s.imBild(() -> s.sketch.seiteTutorial));
    s.klicke(950, 825); // letzte Seite
    assertEquals(13, (int) s.imBild(() -> s.sketch.seiteTutorial));

    // Two 'zurück' clicks must bring page 13 back to 11. The second click uses y 875 because page
    // 12 places its buttons lower.
    s.klicke(100, 825);
    s.klicke(100, 875);
    assertEquals(11, (int) s.imBild(() -> s.sketch.seiteTutorial));

    s.klicke(950, 825);
    s.klicke(515, 825); // über dem 'Hauptmenü' von Seite 12
    // The click at y 825 misses page 12's lowered Hauptmenü button.
    assertEquals(12, (int) s.imBild(() -> s.sketch.seiteTutorial));
    s.klicke(515, 875);
    // Leaving the tutorial must also reset seiteTutorial to 0.
    assertEquals("menu 0", bildschirm() + " " + s.imBild(() -> s.sketch.seiteTutorial));
  }
}
