/*
 * Tests the form shown after the measurement screen opens at (550, 660). fuelleAus() clears and
 * fills ppm per ml and the 2nd to 4th concentration, and (500, 725) confirms. Valid input must set
 * the parsed values and erlaubnis and close the form. Each invalid case must keep erlaubnis false,
 * show the warning and leave messungEinstellung true.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// Das Formular vor der Messung: ppm pro ml und die 2. bis 4. Konzentration
class MessEinstellungenTest
{
  Skizze s;

  @BeforeEach
  void starte() throws Exception
  {
    s = new Skizze(Skizze.zyklus(j -> 30000 + 1000 * j));
    s.klicke(550, 660);
  }

  @AfterEach
  void schliesse() throws Exception
  {
    s.schliesse();
  }

  void fuelleAus(String ppm, String k1, String k2, String k3) throws Exception
  {
    // feld sends six backspaces first, so the loop's later cases overwrite what an earlier case
    // typed.
    s.feld(450, 165, ppm);
    s.feld(430, 410, k1);
    s.feld(430, 460, k2);
    s.feld(430, 510, k3);
  }

  @Test
  void guteWerteErreichenIhreVariablenUndStartenDieMessung() throws Exception
  {
    // Decimal commas must be accepted: "2,5" must become 2.5 and "5,5" must become 5.5.
    fuelleAus("2,5", "5,5", "15", "35");
    assertEquals("2.5 5.5 15.0 35.0 true", s.imBild(() -> s.sketch.ppmProMlWert + " " + s.sketch.Konzentration1Wert + " "
        + s.sketch.Konzentration2Wert + " " + s.sketch.Konzentration3Wert + " " + s.sketch.erlaubnis));
    s.klicke(500, 725);
    assertEquals(false, s.imBild(() -> s.sketch.messungEinstellung));
  }

  @Test
  void falscheWerteHaltenDasFormular() throws Exception
  {
    // Each case breaks the one rule noted beside it, while its other values stay valid.
    String[][] faelle = {
      {"2", "20", "10", "30"}, // nicht aufsteigend
      {"2", "10", "20", "40"}, // 40 ppm oder mehr
      {"0", "10", "20", "30"}, // 0 ppm/ml
      {"", "10", "20", "30"}, // ppm/ml leer
    };
    for (String[] fall : faelle)
    {
      fuelleAus(fall[0], fall[1], fall[2], fall[3]);
      assertEquals(false, s.imBild(() -> s.sketch.erlaubnis), String.join(" ", fall));
      assertTrue(s.imBild(() -> s.texte.contains("Überprüfe deine Angaben!")));
      s.klicke(500, 725);
      assertEquals(true, s.imBild(() -> s.sketch.messungEinstellung));
    }
  }
}
