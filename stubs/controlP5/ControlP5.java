// Ersetzt hier die Bibliothek ControlP5, die keine Registry anbietet: nur was die Skizze aufruft.
package controlP5;

import java.util.ArrayList;
import java.util.List;

import processing.core.PApplet;
import processing.event.KeyEvent;
import processing.event.MouseEvent;

public class ControlP5
{
  final PApplet papplet;
  private final List<Controller<?>> controller = new ArrayList<>();

  public ControlP5(PApplet theApplet)
  {
    papplet = theApplet;
    papplet.registerMethod("draw", this);
    papplet.registerMethod("mouseEvent", this);
    papplet.registerMethod("keyEvent", this);
  }

  public Textfield addTextfield(String theName)
  {
    Textfield t = new Textfield(this, theName);
    controller.add(t);
    return t;
  }

  public DropdownList addDropdownList(String theName)
  {
    DropdownList d = new DropdownList(this, theName);
    controller.add(d);
    return d;
  }

  public <C> C get(Class<C> theClass, String theName)
  {
    for (Controller<?> c : controller)
    {
      if (theClass.isInstance(c) && c.name.equals(theName))
      {
        return theClass.cast(c);
      }
    }
    return null;
  }

  public void hide()
  {
    for (Controller<?> c : controller)
    {
      c.hide();
    }
  }

  /**
   * This makes every element visible, including ones hidden singly. ControlP5's show() leaves each
   * element's own hidden state alone.
   */
  public void show()
  {
    for (Controller<?> c : controller)
    {
      c.show();
    }
  }

  // Läuft nach draw() der Skizze: sichtbare Elemente über die Skizze zeichnen
  public void draw()
  {
    papplet.pushStyle();
    for (Controller<?> c : controller)
    {
      if (c.visible)
      {
        c.draw(papplet);
      }
    }
    papplet.popStyle();
  }

  public void mouseEvent(MouseEvent theEvent)
  {
    for (Controller<?> c : controller)
    {
      c.mouseEvent(theEvent);
    }
  }

  public void keyEvent(KeyEvent theEvent)
  {
    for (Controller<?> c : controller)
    {
      c.keyEvent(theEvent);
    }
  }
}
