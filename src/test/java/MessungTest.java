/*
 * Checks the measurement run, started by starteMessung with 2 ppm/ml and 7.5 ppm for the second
 * concentration. Each complete cycle must land in its own row of Messdaten, and aktuellerZyklus
 * counts the cycles. After the cycles of a concentration, Nein discards them and Ja moves on to
 * the next concentration.
 */
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MessungTest
{
  Skizze s;
  /**
   * Indices 0 and 49 stay 0.0, and starte() fills 1 to 48, so the markers 1, 25 and 50 must not be
   * stored.
   */
  float[] zyklus = new float[50]; // so muss ein Zyklus in Messdaten stehen

  @BeforeEach
  void starte() throws Exception
  {
    s = new Skizze(Skizze.zyklus(j -> 30000 + 1000 * j));
    for (int j = 1; j <= 48; j++)
    {
      zyklus[j] = 30000 + 1000 * j;
    }
  }

  @AfterEach
  void schliesse() throws Exception
  {
    s.schliesse();
  }

  float[] zeile(int i) throws Exception
  {
    // The row is cloned inside the frame, so later writes by the measurement cannot change the
    // copy being compared.
    return s.imBild(() -> s.sketch.Messdaten[i].clone());
  }

  @Test
  void zyklenWerdenAnDenMarkenGespeichertGezaehltUndBestaetigt() throws Exception
  {
    s.starteMessung("2", "2");
    s.warteBis(() -> s.sketch.aktuellerZyklus == 2);
    // With two cycles per concentration, rows 0 and 1 hold the first concentration's cycles.
    assertArrayEquals(zyklus, zeile(0));
    assertArrayEquals(zyklus, zeile(1));

    s.klicke(600, 570); // Nein
    // Nein resets the counter and zeroes both rows, and measuring then continues with new cycles.
    assertEquals(0, (int) s.imBild(() -> s.sketch.aktuellerZyklus));
    assertArrayEquals(new float[50], zeile(0));
    assertArrayEquals(new float[50], zeile(1));

    s.warteBis(() -> s.sketch.aktuellerZyklus == 1);
    s.klicke(865, 375); // Messung wiederholen
    assertEquals(0, (int) s.imBild(() -> s.sketch.aktuellerZyklus));
    assertArrayEquals(new float[50], zeile(0));

    s.warteBis(() -> s.sketch.aktuellerZyklus == 2);
    // At 2 ppm/ml, 7.5 ppm asks for 7.5 / 2 = 3.75 ml.
    s.klicke(400, 570); // Ja: 7,5 ppm bei 2 ppm/ml
    assertTrue(s.imBild(() -> s.texte.contains("Spritze nun 3,75ml in die Messkammer, um eine Konzen-\ntration von 7,5 ppm zu erhalten.")));
    s.klicke(500, 620); // weiter
    assertEquals("1 0", s.imBild(() -> s.sketch.aktuelleKonzentration + " " + s.sketch.aktuellerZyklus));

    s.warteBis(() -> s.sketch.aktuellerZyklus == 2);
    // The second concentration fills rows 2 and 3, right after the first concentration's rows.
    assertArrayEquals(zyklus, zeile(2));
    assertArrayEquals(zyklus, zeile(3));
    s.klicke(400, 570); // Ja bei der letzten Konzentration
    // Ja after the last of the two concentrations raises aktuelleKonzentration to 2 and opens the
    // evaluation.
    assertEquals("2 true", s.imBild(() -> s.sketch.aktuelleKonzentration + " " + s.sketch.auswertung));
  }

  @Test
  void mehrAlsFuenfKonzentrationenUndZehnZyklenHabenPlatz() throws Exception
  {
    // Six concentrations and twelve cycles are above the defaults of 5 and 10, and the first cycle
    // must still be stored.
    s.starteMessung("6", "12");
    s.warteBis(() -> s.sketch.aktuellerZyklus == 1);
    assertArrayEquals(zyklus, zeile(0));
  }
}
