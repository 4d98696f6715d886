// Ersetzt hier die Bibliothek ControlP5: das Ereignis, das controlEvent() der Skizze erhält.
package controlP5;

public class ControlEvent
{
  private final Controller<?> controller;

  ControlEvent(Controller<?> theController)
  {
    controller = theController;
  }

  public boolean isController()
  {
    return controller != null;
  }

  public Controller<?> getController()
  {
    return controller;
  }
}
