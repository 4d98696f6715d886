// Ersetzt hier die Bibliothek ControlP5: gemeinsamer Teil von Textfield und DropdownList.
package controlP5;

import java.lang.reflect.InvocationTargetException;

import processing.core.PApplet;
import processing.event.KeyEvent;
import processing.event.MouseEvent;

public abstract class Controller<T>
{
  final ControlP5 cp5;
  final String name;
  float x, y;
  int width = 100, height = 20;
  ControlFont font;
  boolean visible = true;
  float value;

  Controller(ControlP5 theControlP5, String theName)
  {
    cp5 = theControlP5;
    name = theName;
  }

  @SuppressWarnings("unchecked")
  T me()
  {
    return (T) this;
  }

  public T setPosition(float theX, float theY)
  {
    x = theX;
    y = theY;
    return me();
  }

  public T setSize(int theWidth, int theHeight)
  {
    width = theWidth;
    height = theHeight;
    return me();
  }

  public T setFont(ControlFont theFont)
  {
    font = theFont;
    return me();
  }

  public T hide()
  {
    visible = false;
    return me();
  }

  public T show()
  {
    visible = true;
    return me();
  }

  public float getValue()
  {
    return value;
  }

  static boolean innen(float px, float py, float x, float y, float w, float h)
  {
    return px > x && px < x + w && py > y && py < y + h;
  }

  void schrift(PApplet p)
  {
    if (font != null)
    {
      p.textFont(font.pfont, font.size);
    }
  }

  // ruft controlEvent() der Skizze mit diesem Element auf
  void melde()
  {
    try
    {
      cp5.papplet.getClass().getMethod("controlEvent", ControlEvent.class).invoke(cp5.papplet, new ControlEvent(this));
    }
    catch (NoSuchMethodException | IllegalAccessException e)
    {
    }
    catch (InvocationTargetException e)
    {
      e.getCause().printStackTrace();
    }
  }

  abstract void draw(PApplet p);

  void mouseEvent(MouseEvent theEvent)
  {
  }

  void keyEvent(KeyEvent theEvent)
  {
  }
}
