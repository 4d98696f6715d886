// Ersetzt hier die Bibliothek ControlP5: die Beschriftung der Leiste einer DropdownList.
package controlP5;

public class Label
{
  String text = "";

  public Label set(String theText)
  {
    text = theText;
    return this;
  }
}
