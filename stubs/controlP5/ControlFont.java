// Ersetzt hier die Bibliothek ControlP5: Schrift und Größe, mit denen die Elemente ihren Text zeichnen.
package controlP5;

import processing.core.PFont;

public class ControlFont
{
  final PFont pfont;
  final int size;

  public ControlFont(PFont theFont, int theFontSize)
  {
    pfont = theFont;
    size = theFontSize;
  }
}
