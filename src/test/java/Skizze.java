import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.IntUnaryOperator;

import processing.core.PApplet;
import processing.core.PConstants;
import processing.event.KeyEvent;
import processing.event.MouseEvent;

// Für die Tests: startet die Skizze in einem Fenster, gespeist vom Stand-in des Mikrocontrollers
// (stubs/mikrocontroller.sh) auf einem freien /dev/ttyACM-Port, und führt jeden Schritt nach
// einem Bild im Zeichen-Thread der Skizze aus, einen Schritt pro Bild.
public class Skizze
{
  final List<String> texte = new ArrayList<>(); // was die Skizze im letzten Bild geschrieben hat
  /**
   * Records every string drawn with text(), so tests can check what is on screen.
   */
  final Kalibrierungssoftware sketch = new Kalibrierungssoftware()
  {
    public void text(String str, float x, float y)
    {
      texte.add(str);
      super.text(str, x, y);
    }
  };
  final Path ordner;
  final String port;
  private final Process mikrocontroller;
  private final BlockingQueue<FutureTask<?>> schritte = new LinkedBlockingQueue<>();

  Skizze(List<String> zeilen) throws Exception
  {
    // Used as the sketch path, so files the sketch writes, such as lib/Trainingsdaten.js, land
    // here.
    ordner = Files.createTempDirectory("kalibrierung");
    Path datei = Files.write(ordner.resolve("zyklus.txt"), zeilen);
    int n = 0;
    // Picks the lowest unused ttyACM number. NOFOLLOW_LINKS counts a dangling link as taken.
    while (Files.exists(Paths.get("/dev/ttyACM" + n), LinkOption.NOFOLLOW_LINKS))
    {
      n++;
    }
    port = "/dev/ttyACM" + n;
    mikrocontroller = new ProcessBuilder("bash", "stubs/mikrocontroller.sh", datei.toString(), port).inheritIO().start();
    // Waits up to 100 × 50 ms = 5 s for the script to create the port, then goes on regardless.
    for (int i = 0; i < 100 && !Files.exists(Paths.get(port)); i++)
    {
      Thread.sleep(50);
    }
    // pre() and post() run in the drawing thread around each frame, so steps touch sketch fields
    // only there.
    sketch.registerMethod("pre", this);
    sketch.registerMethod("post", this);
    PApplet.runSketch(new String[] {"--location=0,0", "--sketch-path=" + ordner, "Kalibrierungssoftware"}, sketch);
    // With frameCount > 2, setup and the first frames are done before any test step.
    warteBis(() -> sketch.frameCount > 2);
  }

  // Ein Zyklus, wie ihn das Gerät sendet: 1, 24 Werte, 25, 24 Werte, 50; Wert am Messpunkt j: wert(j)
  static List<String> zyklus(IntUnaryOperator wert)
  {
    // One cycle is 51 lines: the markers 1, 25 and 50 plus 48 values.
    List<String> zeilen = new ArrayList<>(List.of("1"));
    for (int j = 1; j <= 48; j++)
    {
      if (j == 25)
      {
        zeilen.add("25");
      }
      zeilen.add("" + wert.applyAsInt(j));
    }
    zeilen.add("50");
    return zeilen;
  }

  public void pre()
  {
    // Cleared before each draw, so texte holds only the frame just drawn.
    texte.clear();
  }

  public void post()
  {
    // Runs at most one step per frame, so each step sees a frame drawn after the previous one.
    FutureTask<?> schritt = schritte.poll();
    if (schritt != null)
    {
      schritt.run();
    }
  }

  <T> T imBild(Callable<T> schritt) throws Exception
  {
    FutureTask<T> t = new FutureTask<>(schritt);
    schritte.add(t);
    // Blocks until the step has run, or times out after 30 s if the sketch stops drawing. Anything
    // the step throws comes back wrapped in ExecutionException.
    return t.get(30, TimeUnit.SECONDS);
  }

  void tue(Runnable schritt) throws Exception
  {
    imBild(() -> { schritt.run(); return null; });
  }

  void warteBis(Callable<Boolean> bedingung) throws Exception
  {
    // Checks once per frame and gives up after 30 s.
    long ende = System.currentTimeMillis() + 30000;
    while (!imBild(bedingung))
    {
      if (System.currentTimeMillis() > ende)
      {
        throw new AssertionError("Zeit abgelaufen");
      }
    }
  }

  void maus(int aktion, int x, int y) throws Exception
  {
    tue(() -> sketch.postEvent(new MouseEvent(null, System.currentTimeMillis(), aktion, 0, x, y, PConstants.LEFT, 1)));
  }

  // Drücken und Loslassen: dazwischen zeichnet die Skizze ein Bild mit gedrückter Maus
  void klicke(int x, int y) throws Exception
  {
    maus(MouseEvent.PRESS, x, y);
    maus(MouseEvent.RELEASE, x, y);
    // One more frame lets the sketch handle the release before the caller asserts.
    tue(() -> { });
  }

  void tippe(String text) throws Exception
  {
    tue(() -> {
      for (char c : text.toCharArray())
      {
        sketch.postEvent(new KeyEvent(null, System.currentTimeMillis(), KeyEvent.TYPE, 0, c, 0));
      }
    });
    tue(() -> { });
  }

  // Klick in ein Textfeld, alten Inhalt löschen, neuen tippen
  void feld(int x, int y, String text) throws Exception
  {
    klicke(x, y);
    // Six backspaces clear at most six old characters.
    tippe("\b\b\b\b\b\b" + text);
  }

  // Einstellungen: Anzahl Konzentrationen und Zyklen; Messung: 2 ppm/ml, 2. Konzentration 7,5 ppm; Start
  void starteMessung(String konzentrationen, String zyklen) throws Exception
  {
    klicke(550, 760);
    feld(450, 95, konzentrationen);
    feld(450, 140, zyklen);
    klicke(475, 425);
    klicke(550, 660);
    feld(450, 165, "2");
    feld(430, 410, "7,5");
    klicke(500, 725);
    klicke(125, 50);
  }

  // Ganze Kalibrierung mit 2 Konzentrationen zu je 2 Zyklen, bis zur Auswahl der Merkmale
  void kalibriere() throws Exception
  {
    starteMessung("2", "2");
    for (int k = 0; k < 2; k++)
    {
      warteBis(() -> sketch.aktuellerZyklus == 2);
      klicke(400, 570);
      // 'weiter' is clicked only while the prompt for the next concentration is shown.
      if (imBild(() -> sketch.Aufforderung))
      {
        klicke(500, 620);
      }
    }
    // Continues to feature selection.
    klicke(550, 525);
  }

  void schliesse() throws Exception
  {
    // dispose runs in the drawing thread, like every other step.
    tue(sketch::dispose);
    sketch.getSurface().setVisible(false);
    mikrocontroller.destroy();
    mikrocontroller.waitFor();
    // Waits up to 5 s for the port to vanish, so the next test can take the same number.
    for (int i = 0; i < 100 && Files.exists(Paths.get(port), LinkOption.NOFOLLOW_LINKS); i++)
    {
      Thread.sleep(50);
    }
  }
}
