/*
 * Checks feature extraction after a full calibration. starte() replays cycles built by wert() and
 * runs kalibriere(), which measures 2 concentrations with 2 cycles each and opens feature
 * selection. Choosing two features writes lib/Trainingsdaten.js in the sketch folder, and dragging
 * a window bound rewrites it. 'weiter' with two chosen features must record a launch of test.html
 * and measure the unknown concentration.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// Merkmale aus den Fenstern: Maximum [6,12), Minimum [10,16), Steigung 14 bis 20, Mittelwert [18,24);
// mit diesen Werten: Maximum 28000, Minimum 20000, Steigung (21000 - 24000) / 6, Mittelwert 23500;
// gespeichert als Trainingsdaten und, nach 'weiter', für die unbekannte Konzentration bestimmt
class MerkmaleTest
{
  static int wert(int j)
  {
    // j·5 mod 11 keeps the values between 20000 and 30000. For example, j = 6 gives 30 mod 11 = 8,
    // so 28000, the maximum of window [6,12); j = 8 gives 7, so 27000.
    return 20000 + 1000 * (j * 5 % 11);
  }

  Skizze s;

  @BeforeEach
  void starte() throws Exception
  {
    s = new Skizze(Skizze.zyklus(MerkmaleTest::wert));
    // kalibriere() leaves two concentrations with two cycles each, so there are four training
    // rows.
    s.kalibriere();
  }

  @AfterEach
  void schliesse() throws Exception
  {
    s.schliesse();
  }

  List<String> trainingsdaten() throws Exception
  {
    Path datei = s.ordner.resolve("lib/Trainingsdaten.js");
    // The file is read in the sketch's drawing thread, the same thread that handles the clicks
    // that rewrite it.
    return s.imBild(() -> Files.readAllLines(datei));
  }

  @Test
  void speichernSchreibtDasGewaehltePaarMitDenKonzentrationen() throws Exception
  {
    // The rows at y 170 and 245 select Maximum and Minimum. Each cycle gives one row: output 0.0
    // for the first concentration and 7.5 for the second, as starteMessung sets.
    s.klicke(125, 170);
    s.klicke(125, 245);
    assertEquals(List.of(
        "let max = false; let min = false; let slope = false; let mean = false; let training_data = [{inputs: [28000.0,20000.0], outputs:[0.0]},",
        "{inputs: [28000.0,20000.0], outputs:[0.0]},",
        "{inputs: [28000.0,20000.0], outputs:[7.5]},",
        "{inputs: [28000.0,20000.0], outputs:[7.5]},]; max = true; min = true;"), trainingsdaten());

    // Fenster des Maximums auf [7,13) ziehen: dort ist 27000 das Größte
    s.maus(processing.event.MouseEvent.DRAG, 340, 200);
    // A drag at x 340 moves the Maximum window's left bound from 6 to 7. The new maximum is 27000
    // (j = 8), and the file is rewritten at once.
    assertEquals(7, (int) s.imBild(() -> s.sketch.GrenzeMaximumLinks));
    assertEquals("{inputs: [27000.0,20000.0], outputs:[0.0]},", trainingsdaten().get(1));

    // Four clicks turn Maximum and Minimum off and Steigung and Mittelwert on. The slope is
    // (wert(20) − wert(14)) / 6 = (21000 − 24000) / 6 = −500.
    s.klicke(125, 170);
    s.klicke(125, 245);
    s.klicke(125, 320);
    s.klicke(125, 395);
    assertEquals("{inputs: [-500.0,23500.0], outputs:[7.5]},]; slope = true; mean = true;", trainingsdaten().get(3));
  }

  @Test
  void weiterOeffnetTestHtmlUndMisstDieUnbekannteKonzentration() throws Exception
  {
    // Deleting the file first means the launch record found later comes from this test.
    Path protokoll = Paths.get(System.getenv("LAUNCH_PROTOKOLL"));
    Files.deleteIfExists(protokoll);
    s.klicke(525, 925); // weiter ohne 2 Merkmale: nichts
    assertEquals(false, s.imBild(() -> s.sketch.unbekannteKonzentration));
    s.klicke(125, 170);
    // The two features chosen here are Maximum and Steigung.
    s.klicke(125, 320);
    s.klicke(525, 925);
    assertTrue(s.imBild(() -> s.sketch.unbekannteKonzentration));
    s.warteBis(() -> Files.exists(protokoll));
    assertEquals("test.html", Files.readString(protokoll).trim());

    // The unknown concentration is measured from the same replayed cycle, so points 1 to 48 must
    // equal wert(j) and the features must match the training values.
    s.warteBis(() -> {
      for (int j = 1; j <= 48; j++)
      {
        if (s.sketch.UnbekannteKonzentrationMessdaten[0][j] != wert(j))
        {
          return false;
        }
      }
      return s.sketch.MerkmalMaximumUnbekannt == 28000 && s.sketch.MerkmalMinimumUnbekannt == 20000;
    });
    // Steigung and Mittelwert are computed as well, even though Mittelwert was not chosen.
    assertEquals("-500.0 23500.0", s.imBild(() -> s.sketch.MerkmalSteigungUnbekannt + " " + s.sketch.MerkmalMittelwertUnbekannt));
  }
}
