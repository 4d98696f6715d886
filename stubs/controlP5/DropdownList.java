// Ersetzt hier die Bibliothek ControlP5: eine Auswahlliste, deren gewählter Eintrag controlEvent() der Skizze aufruft.
package controlP5;

import java.util.ArrayList;
import java.util.List;

import processing.core.PApplet;
import processing.core.PConstants;
import processing.event.MouseEvent;

public class DropdownList extends Controller<DropdownList>
{
  private final Label caption = new Label();
  private final List<String> namen = new ArrayList<>();
  private final List<Float> werte = new ArrayList<>();
  private int itemHoehe = 20, balkenHoehe = 20;
  private int hintergrund = 0xff003652, aktiv = 0xff00b4ea;
  private boolean offen, mausDrueber;

  DropdownList(ControlP5 theControlP5, String theName)
  {
    super(theControlP5, theName);
    caption.set(theName);
  }

  public DropdownList setHeight(int theHeight)
  {
    height = theHeight;
    return this;
  }

  public DropdownList setItemHeight(int theHeight)
  {
    itemHoehe = theHeight;
    return this;
  }

  public DropdownList setBarHeight(int theHeight)
  {
    balkenHoehe = theHeight;
    return this;
  }

  public DropdownList setColorBackground(int theColor)
  {
    hintergrund = theColor;
    return this;
  }

  public DropdownList setColorActive(int theColor)
  {
    aktiv = theColor;
    return this;
  }

  public Label getCaptionLabel()
  {
    return caption;
  }

  public boolean isMouseOver()
  {
    return mausDrueber;
  }

  public DropdownList clear()
  {
    namen.clear();
    werte.clear();
    return this;
  }

  public DropdownList addItem(String theName, float theValue)
  {
    namen.add(theName);
    werte.add(theValue);
    return this;
  }

  // Wie viele Einträge unter der Leiste Platz haben
  private int sichtbar()
  {
    // Only the items that fit below the bar are drawn and clickable. This stub cannot scroll,
    // unlike the DropdownList of ControlP5, which scrolls through longer lists.
    return Math.min(namen.size(), Math.max(0, (height - balkenHoehe) / itemHoehe));
  }

  // Index des Eintrags unter dem Punkt, -1 für die Leiste, -2 für außerhalb
  private int treffer(float px, float py)
  {
    if (!visible || px <= x || px >= x + width || py <= y)
    {
      return -2;
    }
    if (py < y + balkenHoehe)
    {
      return -1;
    }
    int i = (int) ((py - y - balkenHoehe) / itemHoehe);
    return offen && i < sichtbar() ? i : -2;
  }

  void draw(PApplet p)
  {
    int unterMaus = treffer(p.mouseX, p.mouseY);
    mausDrueber = unterMaus > -2;
    schrift(p);
    p.noStroke();
    p.textAlign(PConstants.LEFT, PConstants.CENTER);
    p.fill(hintergrund);
    p.rect(x, y, width, balkenHoehe);
    p.fill(255);
    p.text(caption.text, x + 4, y + balkenHoehe / 2f);
    for (int i = 0; offen && i < sichtbar(); i++)
    {
      float iy = y + balkenHoehe + i * itemHoehe;
      p.fill(unterMaus == i ? aktiv : hintergrund);
      p.rect(x, iy, width, itemHoehe - 1);
      p.fill(255);
      p.text(namen.get(i), x + 4, iy + itemHoehe / 2f);
    }
  }

  // Klick auf die Leiste öffnet oder schließt die Liste, Klick auf einen Eintrag wählt ihn
  void mouseEvent(MouseEvent theEvent)
  {
    if (theEvent.getAction() != MouseEvent.RELEASE)
    {
      return;
    }
    int i = treffer(theEvent.getX(), theEvent.getY());
    mausDrueber = i > -2;
    if (i == -1)
    {
      offen = !offen;
    }
    else if (i >= 0)
    {
      value = werte.get(i);
      caption.set(namen.get(i));
      offen = false;
      melde();
    }
  }
}
