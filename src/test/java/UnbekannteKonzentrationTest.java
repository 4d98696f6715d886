import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class UnbekannteKonzentrationTest
{
  Skizze s;

  @BeforeEach
  void starte() throws Exception
  {
    s = new Skizze(Skizze.zyklus(MerkmaleTest::wert));
    s.kalibriere();
  }

  @AfterEach
  void schliesse() throws Exception
  {
    s.schliesse();
  }

  @Test
  void weiterOeffnetTestHtmlUndMisstDieUnbekannteKonzentration() throws Exception
  {
    Path protokoll = Paths.get(System.getenv("LAUNCH_PROTOKOLL"));
    Files.deleteIfExists(protokoll);
    s.klicke(525, 925); // weiter ohne 2 Merkmale: nichts
    assertEquals(false, s.imBild(() -> s.sketch.unbekannteKonzentration));
    s.klicke(125, 170);
    s.klicke(125, 320);
    s.klicke(525, 925);
    assertTrue(s.imBild(() -> s.sketch.unbekannteKonzentration));
    s.warteBis(() -> Files.exists(protokoll));
    assertEquals("test.html", Files.readString(protokoll).trim());

    s.warteBis(() -> {
      for (int j = 1; j <= 48; j++)
      {
        if (s.sketch.UnbekannteKonzentrationMessdaten[0][j] != MerkmaleTest.wert(j))
        {
          return false;
        }
      }
      return s.sketch.MerkmalMaximumUnbekannt == 28000 && s.sketch.MerkmalMinimumUnbekannt == 20000;
    });
    assertEquals("-500.0 23500.0", s.imBild(() -> s.sketch.MerkmalSteigungUnbekannt + " " + s.sketch.MerkmalMittelwertUnbekannt));
  }
}
