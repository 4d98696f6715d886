// Ersetzt hier die Bibliothek ControlP5: ein Textfeld, das getippte Zeichen aufnimmt, solange es den Fokus hat;
// Enter ruft controlEvent() der Skizze auf.
package controlP5;

import processing.core.PApplet;
import processing.core.PConstants;
import processing.event.KeyEvent;
import processing.event.MouseEvent;

public class Textfield extends Controller<Textfield>
{
  private final StringBuilder text = new StringBuilder();
  private boolean focus;
  private int farbe = 0xffffffff;

  Textfield(ControlP5 theControlP5, String theName)
  {
    super(theControlP5, theName);
  }

  public Textfield setFocus(boolean theFlag)
  {
    focus = theFlag;
    return this;
  }

  public Textfield setColor(int theColor)
  {
    farbe = theColor;
    return this;
  }

  public String getText()
  {
    return text.toString();
  }

  void draw(PApplet p)
  {
    p.stroke(focus ? 0xffffffff : 0xff002d5a);
    p.fill(0xff002d5a);
    p.rect(x, y, width, height);
    p.fill(farbe);
    schrift(p);
    p.textAlign(PConstants.LEFT, PConstants.CENTER);
    p.text(text.toString() + (focus ? "|" : ""), x + 4, y + height / 2f);
  }

  // Klick auf das Feld gibt ihm den Fokus, ein Klick daneben nimmt ihn
  void mouseEvent(MouseEvent theEvent)
  {
    if (theEvent.getAction() == MouseEvent.PRESS)
    {
      focus = visible && innen(theEvent.getX(), theEvent.getY(), x, y, width, height);
    }
  }

  void keyEvent(KeyEvent theEvent)
  {
    if (!visible || !focus || theEvent.getAction() != KeyEvent.TYPE)
    {
      return;
    }
    char k = theEvent.getKey();
    if (k == PConstants.BACKSPACE)
    {
      if (text.length() > 0)
      {
        text.deleteCharAt(text.length() - 1);
      }
    }
    else if (k == PConstants.ENTER || k == PConstants.RETURN)
    {
      // Enter keeps the text here, whereas ControlP5 clears the field on Enter unless
      // setAutoClear(false) is set.
      melde();
    }
    else if (k >= ' ' && k != PConstants.DELETE)
    {
      text.append(k);
    }
  }
}
