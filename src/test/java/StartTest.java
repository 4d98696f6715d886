import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import processing.serial.Serial;

class StartTest
{
  Skizze s;

  @BeforeEach
  void starte() throws Exception
  {
    s = new Skizze(Skizze.zyklus(j -> 30000 + 1000 * j));
  }

  @AfterEach
  void schliesse() throws Exception
  {
    s.schliesse();
  }

  @Test
  void oeffnetDenErstenPortUndZeigtDasHauptmenue() throws Exception
  {
    assertEquals(s.port, Serial.list()[0]);
    assertTrue(s.imBild(() -> s.sketch.startProgramm));
    assertEquals(s.port, s.imBild(() -> s.sketch.portName));
    assertNotNull(s.imBild(() -> s.sketch.d1));
    s.warteBis(() -> s.sketch.myPort.available() > 0);
    assertTrue(s.imBild(() -> s.sketch.menu && s.texte.contains("Einstellungen")));
  }
}
