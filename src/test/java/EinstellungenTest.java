/*
 * Tests the settings screen, which starte() opens by clicking (550, 760). Typed numbers must reach
 * anzahlKonzentrationen, anzahlZyklen and baudrate. Only a choice from the port list may reopen
 * myPort. RESET must clear the counters and Messdaten.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import processing.serial.Serial;

class EinstellungenTest
{
  Skizze s;

  @BeforeEach
  void starte() throws Exception
  {
    s = new Skizze(Skizze.zyklus(j -> 30000 + 1000 * j));
    s.klicke(550, 760);
  }

  @AfterEach
  void schliesse() throws Exception
  {
    s.schliesse();
  }

  String werte() throws Exception
  {
    // The first test shows the defaults: 5 concentrations, 10 cycles and 9600 baud.
    return s.imBild(() -> s.sketch.anzahlKonzentrationen + " " + s.sketch.anzahlZyklen + " " + s.sketch.baudrate);
  }

  @Test
  void getippteZahlenErreichenIhreWerte() throws Exception
  {
    assertEquals("5 10 9600", werte());
    s.klicke(450, 95);
    s.tippe("3");
    assertEquals("3 10 9600", werte());
    s.klicke(450, 140);
    // The backspace removes the 7 of "47", so 4 cycles remain.
    s.tippe("47\b");
    assertEquals("3 4 9600", werte());
    s.klicke(700, 195);
    s.tippe("19200");
    assertEquals("3 4 19200", werte());
    s.klicke(700, 195);
    // Five backspaces empty "19200", and a typed 0 sets baudrate back to 9600.
    s.tippe("\b\b\b\b\b0");
    assertEquals("3 4 9600", werte());
  }

  @Test
  void nurDiePortlisteOeffnetMyPortNeu() throws Exception
  {
    Serial vorher = s.imBild(() -> s.sketch.myPort);
    s.klicke(450, 140);
    s.tippe("3\n"); // Enter im Textfeld: ein Ereignis, das nicht von der Liste kommt
    // An Enter in the text field also calls controlEvent(), but myPort must stay the same object.
    assertSame(vorher, s.imBild(() -> s.sketch.myPort));
    s.tue(() -> s.sketch.myPort.clear());
    s.warteBis(() -> s.sketch.myPort.available() > 0);
    // The first click on the bar at (450, 195) opens the port list, and the click at y 240 picks
    // the entry below the bar, the harness's port.
    s.klicke(450, 195);
    s.klicke(450, 240);
    assertNotSame(vorher, s.imBild(() -> s.sketch.myPort));
    assertEquals(s.port, s.imBild(() -> s.sketch.portName));
    // The new port must also deliver data, which proves it was really opened.
    s.warteBis(() -> s.sketch.myPort.available() > 0);
  }

  @Test
  void resetSetztDieZaehlerZurueck() throws Exception
  {
    s.tue(() -> {
      s.sketch.aktuelleKonzentration = 2;
      s.sketch.aktuellerZyklus = 3;
      s.sketch.Messdaten[1][5] = 1234;
    });
    // (450, 325) is RESET. Afterwards both counters must be 0 and Messdaten[1][5] must be 0.0.
    s.klicke(450, 325);
    assertEquals("0 0 0.0", s.imBild(() -> s.sketch.aktuelleKonzentration + " " + s.sketch.aktuellerZyklus + " " + s.sketch.Messdaten[1][5]));
  }
}
