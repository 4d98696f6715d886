/*
 * Calibrates a gas sensor from a Processing window. Resistance values arrive line by line over a
 * serial port and are filed as 50-point cycles per concentration, then plotted. They are reduced
 * to two user-chosen features measured in draggable windows, and written with their target
 * concentrations to a JavaScript training file. Every method shares the class fields; draw() picks
 * a view each frame from the flags menu, messung, tutor and settings, which mouseReleased() flips.
 * In the measurement view a frame runs Messung, NormalizeData, DatenZeichnen, Buttons and then
 * Speichern, in that order. While no serial port is listed, draw() shows only a waiting notice.
 */
import controlP5.ControlEvent;
import controlP5.ControlFont;
import controlP5.ControlP5;
import controlP5.DropdownList;
import controlP5.Textfield;

import processing.core.PApplet;
import processing.core.PFont;
import processing.core.PImage;
import processing.event.MouseEvent;
import processing.serial.Serial;

// Kalibrierprogramm: nimmt Widerstandskurven des Sensors über die serielle Schnittstelle auf
// und speichert die ausgewählten Merkmale als Trainingsdaten.
public class Kalibrierungssoftware extends PApplet {

/**
 * Open serial connection. It is replaced when the user picks another port in the dropdown, and
 * recreated in draw() when a device reappears after the port list was empty.
 */
Serial myPort;
PImage SUSmobil;
PImage LMT;
PImage DBU;
PImage UdS;
PImage SFZSLS;
PImage iPhysicsLab;
/**
 * Holds only the port dropdown; every text field below gets its own ControlP5 instance.
 */
ControlP5 cp5;
DropdownList d1;
/**
 * Each of these instances holds exactly one text field added under the empty name, so
 * get(Textfield.class, "") on an instance returns that instance's field and no other.
 */
ControlP5 anzahlKonzentrationen_;
ControlP5 anzahlZyklen_;
ControlP5 ppmProMl;
ControlP5 Konzentration1;
ControlP5 Konzentration2;
ControlP5 Konzentration3;
ControlP5 baudRate;
String portName;
/**
 * False keeps draw() on the waiting notice. It is set once Serial.list() reports a port and
 * cleared in draw() whenever the list becomes empty.
 */
boolean startProgramm = false;

public void setup()
 {
    
  //Bilder laden
  SUSmobil = loadImage("img/SUSmobil.png");
  LMT = loadImage("img/LMT.png");
  UdS = loadImage("img/UdS.png");
  DBU = loadImage("img/DBU.png");
  iPhysicsLab = loadImage("img/iPhysicsLab.png");
  SFZSLS = loadImage("img/SFZSLS.png");

  // Uses the first loaded image as the window icon, so SUSmobil has to be loaded before this line.
  surface.setIcon(SUSmobil);  
  
  cp5 = new ControlP5(this);
  
  // PORT Auswahlmenü
  PFont pfont = createFont("Arial",10,true);
  ControlFont font = new ControlFont(pfont,20);

  // The dropdown starts hidden and is shown only by Einstellungen. Einstellungen refills its items
  // from Serial.list() with each item's value set to its list index, which is the index
  // controlEvent uses to pick the port.
  d1 = cp5.addDropdownList("myList-d1")
          .setPosition(400, 170)
          .setSize(100, 50)
          .setHeight(210)
          .setItemHeight(40)
          .setBarHeight(50)
          .setFont(font)
          .setColorBackground(color(60))
          .setColorActive(color(255, 128));
  d1.getCaptionLabel().set("PORT");
  d1.hide();
  
  //Textfeld Anzahl Konzentrationen
  anzahlKonzentrationen_ = new ControlP5(this);
  // Every text field starts hidden; Einstellungen shows the count and baud fields, and the main
  // menu's measurement button shows the four form fields.
  anzahlKonzentrationen_.addTextfield("")
                .setPosition(400,80)
                .setSize(100,30)
                .setFont(font)
                .setFocus(false)
                .setColor(color(255));
  anzahlKonzentrationen_.hide();
  
  //Textfeld Baudrate
  baudRate = new ControlP5(this);
  baudRate.addTextfield("")
              .setPosition(650,180)
              .setSize(100,30)
              .setFont(font)
              .setFocus(false)
              .setColor(color(255));
  baudRate.hide();
  
  //Textfeld Anzahl ZYklen
  
  anzahlZyklen_ = new ControlP5(this);
  
  anzahlZyklen_.addTextfield("")
              .setPosition(400,125)
              .setSize(100,30)
              .setFont(font)
              .setFocus(false)
              .setColor(color(255));
  anzahlZyklen_.hide();
   
  //Textfeld ppmProMl
  ppmProMl = new ControlP5(this);
  ppmProMl.addTextfield("")
              .setPosition(400,150)
              .setSize(100,30)
              .setFont(font)
              .setFocus(false)
              .setColor(color(255));
  ppmProMl.hide();                      
  
  //Textfeld Konzentration 1
  Konzentration1 = new ControlP5(this);
  Konzentration1.addTextfield("")
              .setPosition(410,395)
              .setSize(40,30)
              .setFont(font)
              .setFocus(false)
              .setColor(color(255));
  Konzentration1.hide();                      

  //Textfeld Konzentration 2
  Konzentration2 = new ControlP5(this);
  Konzentration2.addTextfield("")
              .setPosition(410,445)
              .setSize(40,30)
              .setFont(font)
              .setFocus(false)
              .setColor(color(255));
  Konzentration2.hide();                      
  
  //Textfeld Konzentration 3
  Konzentration3 = new ControlP5(this);
  Konzentration3.addTextfield("")
              .setPosition(410,495)
              .setSize(40,30)
              .setFont(font)
              .setFocus(false)
              .setColor(color(255));
  Konzentration3.hide();                      
                
  // Opens the first listed port at 9600 baud whatever the baud field says; the entered rate is
  // only used when a port is chosen in the dropdown.
  if(Serial.list().length > 0) //Wenn mindestens ein serieller Port vorhanden ist
  { 
    portName = Serial.list()[0]; //Ersten verfügbaren Port verwenden
    myPort = new Serial(this, portName, 9600);
    startProgramm = true;
  }
  
  //Reset
  for (int i = 0; i < anzahlKonzentrationen * anzahlZyklen; i++)
  {
    // Zeroes all 50 points of each row for the default 5 × 10 = 50 rows before any data arrives.
    for (int j = 0; j < 50; j++)
    {
      Messdaten[i][j] = 0;
    }
  }
}


/**
 * draw() tests the view flags in the order menu, messung, tutor, settings, so the first true one
 * decides which view is drawn.
 */
boolean auswahl = false;
boolean menu = true;
boolean messung = false;
boolean COM = false;
boolean settings = false;
/**
 * Vertical scroll offset in pixels, held between -190 and 0 by draw(). Hit tests compare mouseY -
 * translation with content coordinates; at offset -100 a click at screen y 50 hits content y 150.
 */
int translation = 0;
/**
 * True while the ethanol injection prompt with its 'weiter' button replaces the yes/no question in
 * Zufrieden.
 */
boolean Aufforderung = false;
/**
 * While true, ErklaerungMerkmale shows the explanation overlay and feature buttons ignore clicks;
 * 'Verstanden' clears it.
 */
boolean erklaerung = true; //Als Ausgangszustand true
/**
 * True while the ppm-per-ml and concentration form (KonzProMl) is shown instead of the live
 * measurement.
 */
boolean messungEinstellung = true;
/**
 * Defaults only; draw() overwrites these every frame from the text fields.
 */
float ppmProMlWert = 10;
int baudrate = 9600;
float Konzentration1Wert = 10;
float Konzentration2Wert = 20;
float Konzentration3Wert = 30;

//DRAW
public void draw() 
{
  
  // The counts and baud fields are re-hidden at the start of every frame, because Einstellungen
  // shows them again on each frame of its own view.
  if(startProgramm) //Programm läuft nur weiter, wenn Sensor angesteckt wird, sonst Pause
  {
    anzahlZyklen_.hide();
    anzahlKonzentrationen_.hide();
    baudRate.hide();
    
    // Fills the target concentration of every row, using row index j + anzahlZyklen * i. With 10
    // cycles, rows 0–9 get 0 ppm, rows 10–19 the first field's value and so on, and rows 40–49 are
    // fixed at 40.
    for (int i = 0; i < anzahlKonzentrationen; i++)
    {
      for (int j = 0; j < anzahlZyklen; j++)
      {
        if(i==0)
        {
          Outputs[j + anzahlZyklen * i] = 0;
        }
        
        if(i==1)
        {
          // A field that does not parse gives NaN here and falls back to 10, 20 or 30. The comma
          // swap lets German decimal input such as '12,5' parse as 12.5.
          if(Float.isNaN(parseFloat(Konzentration1.get(Textfield.class,"").getText().replace(',','.')))) 
          {
            Outputs[j + anzahlZyklen * i] = 10;
          }
          else
          {
           Outputs[j + anzahlZyklen * i] = parseFloat(Konzentration1.get(Textfield.class,"").getText().replace(',','.'));
          }
        }
        
        if(i==2)
        {
          if(Float.isNaN(parseFloat(Konzentration2.get(Textfield.class,"").getText().replace(',','.'))) ) 
          {
            Outputs[j + anzahlZyklen * i] = 20;
          }
          else
          {
           Outputs[j + anzahlZyklen * i] = parseFloat(Konzentration2.get(Textfield.class,"").getText().replace(',','.'));
          }
        }
        
        if(i==3)
        {
          if(Float.isNaN(parseFloat(Konzentration3.get(Textfield.class,"").getText().replace(',','.')))) 
          {
            Outputs[j + anzahlZyklen * i] = 30;
          }
          else
          {
           Outputs[j + anzahlZyklen * i] = parseFloat(Konzentration3.get(Textfield.class,"").getText().replace(',','.'));
          }
        }
        
        if(i==4)
        {
          Outputs[j + anzahlZyklen * i] = 40;
        }
      }
    }    

    
     
    // Processing's parseInt returns 0 for empty or non-numeric text, so an empty field keeps the
    // default of 5 concentrations. The same applies to cycles (default 10) and baud rate (default
    // 9600) below.
    if(parseInt(anzahlKonzentrationen_.get(Textfield.class,"").getText()) <= 0)
    {
      anzahlKonzentrationen = 5;
    }
    else
    {
      anzahlKonzentrationen = parseInt(anzahlKonzentrationen_.get(Textfield.class,"").getText());
    }
    
    
    if(parseInt(anzahlZyklen_.get(Textfield.class,"").getText()) <= 0)
    {
      anzahlZyklen = 10;
    }
    else
    {
      anzahlZyklen = parseInt(anzahlZyklen_.get(Textfield.class,"").getText()); 
    }
    
    // Arrays are reallocated only when the new counts need more rows than exist; reallocating
    // zeroes all recorded data and features. For example, 6 concentrations × 10 cycles need 60
    // rows against the default 50. Smaller counts keep the larger arrays, and loops bounded by the
    // counts use only their front rows.
    if(Messdaten.length < anzahlKonzentrationen * anzahlZyklen || Durchschnitt.length < anzahlKonzentrationen) //Arrays wachsen mit den Anzahlen
    {
      Durchschnitt = new float[anzahlKonzentrationen][50];
      Messdaten = new float[anzahlKonzentrationen * anzahlZyklen][50];
      MerkmalMaximum = new float[anzahlKonzentrationen * anzahlZyklen];
      MerkmalMinimum = new float[anzahlKonzentrationen * anzahlZyklen];
      MerkmalSteigung = new float[anzahlKonzentrationen * anzahlZyklen];
      MerkmalMittelwert = new float[anzahlKonzentrationen * anzahlZyklen];
      Outputs = new float[anzahlKonzentrationen * anzahlZyklen];
    }
    
    // The baud rate is only read here and used when controlEvent reopens the port.
    if(parseInt(baudRate.get(Textfield.class,"").getText()) <= 0)
    {
      baudrate = 9600;
    }
    else
    {
      baudrate = parseInt(baudRate.get(Textfield.class,"").getText()); 
    }
    
    // The explicit default 0 makes an empty field count as non-positive, so ppmProMlWert becomes 0
    // and the form check at the end of draw() withholds erlaubnis.
    if(parseFloat(ppmProMl.get(Textfield.class,"").getText().replace(',','.'), 0) <= 0)
    {
      ppmProMlWert = 0.00f;
    }
    else
    {
      ppmProMlWert = parseFloat(ppmProMl.get(Textfield.class,"").getText().replace(',','.'), 0); 
    }
    
        
         // Unlike the Outputs loop above, these use a default of 0 for unparseable text. Empty and
         // non-positive entries both fall back to 10, 20 and 30.
         if(parseFloat(Konzentration1.get(Textfield.class,"").getText().replace(',','.'), 0) <= 0)
    {
      Konzentration1Wert = 10;
    }
    else
    {
      Konzentration1Wert = parseFloat(Konzentration1.get(Textfield.class,"").getText().replace(',','.'), 0); 
    }
    
         if(parseFloat(Konzentration2.get(Textfield.class,"").getText().replace(',','.'), 0) <= 0)
    {
      Konzentration2Wert = 20;
    }
    else
    {
      Konzentration2Wert = parseFloat(Konzentration2.get(Textfield.class,"").getText().replace(',','.'), 0); 
    }
    
    if(parseFloat(Konzentration3.get(Textfield.class,"").getText().replace(',','.'), 0) <= 0)
    {
      Konzentration3Wert = 30;
    }
    else
    {
      Konzentration3Wert = parseFloat(Konzentration3.get(Textfield.class,"").getText().replace(',','.'), 0); 
    }
    
     // Clamps the wheel offset, which mouseWheel can push one step past the limits.
     if( translation < -190)
    {
      translation = -190;
    }
    
    if( translation > 1)
    {
      translation = 0;
    }
    
    // The background is cleared before the translate so the whole window is white; every later
    // drawing call in this frame is shifted by the scroll offset.
    background(255);
    translate(0,translation);
    if(menu) //Start Bildschirm Auswahl
    {

      image(SUSmobil,0,0);
      image(LMT,200,830);
      image(SFZSLS,350,830);
      image(iPhysicsLab,660,830);
      
      d1.hide();
      
      homeScreen();
    }
  
    else if(messung) //Messung: Einstellungen der Konzentrationen bzw. Messablauf
    {
      // Fades from white at y 0 towards black at y 1500. At y 750 the grey is 255 - 255*750/1500 =
      // 255 - 127 = 128, with integer division.
      for (int i = 0; i < 1500; ++i) //Farbverlaufs Hintergrund
      {
        stroke(255 - 255 * i/1500);
        line(0, i, width, i);
      }
      
      // The form stays up until its 'Messung starten' click, which needs erlaubnis; only then does
      // the live measurement start.
      if(messungEinstellung)
      {
        KonzProMl();
      }
      else
      {  
    // Within a frame, Messung stores new points before NormalizeData rescales and DatenZeichnen
    // plots. The plot therefore includes the value read in this frame.
    Koordinatenkreuz();
    Messung(); //Serielle Messdaten einlesen

    NormalizeData();
    DatenZeichnen(); //Datenpunkte malen
    
    Buttons(); //Start Button, Wiederholen Button, Merkmal Auswahl (4)

    
    
    // When every cycle of a concentration is in, the yes/no dialog appears. Otherwise the
    // temperature profile is drawn while concentrations remain, and the feature explanation or
    // preview once aktuelleKonzentration reaches anzahlKonzentrationen.
    if(aktuellerZyklus == anzahlZyklen) //Nach desn Anzahl Zyklen beginnt  die Befragung, ob zufrieden gemessen wurde
    {
      Zufrieden();
    }
    
    else
    {
      if(aktuelleKonzentration != anzahlKonzentrationen)
      {
        Temperaturzyklus();
      }
      else //Merkmale auswählen und dann eventuell unbekannte Konzentrationen bestimmen lassen
      {
        ErklaerungMerkmale();
      }
    }
    
    
    // Once all concentrations are accepted, the start flag is cleared every frame so the training
    // branch of Messung stops reading. The active feature windows are then laid over the plot.
    if(auswertung) //Auswertung: Merkmalsbereiche einzeichnen
    {
      messungGestartet = false;
      
      if(MaxAktiv)
      {
        Maximum();
      }
      if(MinAktiv)
      {
        Minimum();
      }
      if(SteigAktiv)
      {
        Steigung();
      }
      if(MWAktiv)
      {
        Mittelwert();
      }
      
    }
    
    // Runs on every frame of the live measurement view, so features and the training file follow
    // any window move at once.
    Speichern();
      }
    }
    
    else if(tutor) //Tutorial Mode
    {
        tutorial();
    }
    
    else if(settings) // settings
    {
        Einstellungen();
    }
    
    // Fehler melden
    
       if(Konzentration1Wert < Konzentration2Wert && Konzentration1Wert < Konzentration3Wert && Konzentration2Wert < Konzentration3Wert && !(ppmProMlWert <=0.00f) && Konzentration1Wert < 40 && Konzentration2Wert < 40 && Konzentration3Wert < 40)
       {
         // The form passes only when the three entered concentrations strictly rise, all stay
         // below the fixed 40 ppm top step, and ppm per ml is positive. For example, 10, 20, 30 at
         // 5 ppm/ml passes, while 10, 30, 20 shows the red warning.
         erlaubnis = true;
       }
       else
       {
         Fehlermeldung();
         erlaubnis = false;
       }
    
  }
    
  else //Sensor wieder angesteckt? Nein, Programm steht still, Ja, Programm läuft
  {
    // Waiting screen, drawn in place of every view while no port is known.
    background(255); 
    fill(0);
    textAlign(CENTER);
    textSize(40);
    text("Kein Mikrocontroller erkannt. Überprüfe den\n" + "Anschluss. Sobald ein Gerät erkannt wurde,\n" + "startet das Programm automatisch neu.",  525, 300);
    
    // Polls the port list every frame, so plugging a device in resumes the sketch without a click;
    // the reconnect always uses 9600 baud.
    if(Serial.list().length > 0) 
  {
    portName = Serial.list()[0]; 
    myPort = new Serial(this, portName, 9600);
    startProgramm = true; //Programm startet wieder
    textAlign(0);
  }
  }
  // Checked after both branches, so unplugging the device during any view pauses the sketch from
  // the next frame on.
  if(Serial.list().length == 0) //Falls Kabel entfernt 
  {
    startProgramm = false; // Programm steht still
  }
  

}
    
  
//Kontrollelement COM Einstellung
public void controlEvent(ControlEvent theEvent) {

  // Reacts only to controller events raised while the mouse is over the dropdown, that is, a port
  // selection. The item's value is the port's index in Serial.list(). The old port is cleared and
  // stopped before the new one opens at the entered baud rate, and delay(2000) then halts the
  // sketch for two seconds.
  if (theEvent.isController() && d1.isMouseOver()) 
  {
     myPort.clear();
     myPort.stop();
     portName = Serial.list()[parseInt(theEvent.getController().getValue())]; 
     myPort = new Serial(this, portName, baudrate);
     println("Serial index set to: "+theEvent.getController().getValue());
     delay(2000);
  }  
}

/**
 * Recomputed at the end of every draw(); mouseReleased needs it to leave the concentration form.
 */
boolean erlaubnis = false; 

/**
 * Draws the red 'check your input' box; push/popMatrix leave the scroll transform of the frame
 * unchanged.
 */
public void Fehlermeldung() //Fehlermeldung
{
  pushMatrix();
  fill(255);
  rect(270,600,440,70);
  stroke(255.00f,0.00f,0.00f);
  fill(255.00f,0.00f,0.00f);
  textSize(30);
  text("Überprüfe deine Angaben!" , 300 ,650);
  popMatrix();
  fill(0);
}

/**
 * Feature choices, toggled by the four buttons; Speichern and preview need exactly two of them to
 * produce a pair.
 */
boolean MaxAktiv = false;
boolean MinAktiv = false;
boolean SteigAktiv = false;
boolean MWAktiv = false;
boolean unbekannteKonzentration = false;
/**
 * Left edge of each feature window as a measurement point index. Each window spans 6 points and is
 * drawn 60 px wide at x = 250 + 10 * index, so the defaults start at points 6, 10, 14 and 18.
 */
int GrenzeMaximumLinks = 6;
int GrenzeMinimumLinks = 10;
int GrenzeSteigungLinks = 14;
int GrenzeMittelwertLinks = 18;


//Auswertung
public void Maximum()
{
  // Translucent blue band over the full plot height 50–400; index 6 gives x 310 to 370.
  fill(0.00f,00.00f,255.00f,100.00f);
  rect(250 + GrenzeMaximumLinks * 10, 50,60,350);
}

public void Minimum()
{
  // Translucent red band for the minimum window, placed the same way.
  fill(255.00f,0,0,100);
  rect(250 + GrenzeMinimumLinks * 10, 50,60,350);
}

public void Steigung()
{
  // Translucent yellow band for the slope window.
  fill(255.00f,255.00f,0.00f,100.00f);
  rect(250 + GrenzeSteigungLinks * 10, 50,60,350);
}

public void Mittelwert()
{
  // Translucent green band for the mean window.
  fill(0.00f,255.00f,0.00f,100.00f);
  rect(250 + GrenzeMittelwertLinks * 10, 50,60,350);
}

public void mouseDragged()
{
  // A window moves only while the mouse is inside its band and inside the plot's height after
  // scrolling, and never once the unknown concentration is being measured. The new index is
  // (mouseX - 270) / 10 in integer division, so mouseX 400 gives 13 and the band spans x 380–440,
  // keeping the mouse inside for the next drag event. The x limits 260–720 keep the index between
  // 0 and 44, so index + 5 stays within the 50 points.
  if(MaxAktiv && mouseX > 250 + GrenzeMaximumLinks * 10 && mouseX < 310 + GrenzeMaximumLinks * 10 && mouseY - translation > 50 && mouseY - translation < 400 && mouseX > 260 && mouseX < 720 && !unbekannteKonzentration)
  {
    GrenzeMaximumLinks = floor((mouseX - 270)/10);
  }
  
    if(MinAktiv && mouseX > 250 + GrenzeMinimumLinks * 10 && mouseX < 310 + GrenzeMinimumLinks * 10 && mouseY - translation > 50 && mouseY - translation < 400 && mouseX > 260 && mouseX < 720 && !unbekannteKonzentration)
  {
    GrenzeMinimumLinks = floor((mouseX - 270)/10);
  }
  
    // The slope window has narrower x limits (280–700), which keep its index between 1 and 42;
    // Speichern also reads the point at index + 6, which is then at most 48.
    if(SteigAktiv && mouseX > 250 + GrenzeSteigungLinks * 10 && mouseX < 310 + GrenzeSteigungLinks * 10 && mouseY - translation > 50 && mouseY - translation < 400 && mouseX > 280 && mouseX < 700 && !unbekannteKonzentration)
  {
    GrenzeSteigungLinks = floor((mouseX - 270)/10);
  }
  
    if(MWAktiv && mouseX > 250 + GrenzeMittelwertLinks * 10 && mouseX < 310 + GrenzeMittelwertLinks * 10 && mouseY - translation > 50 && mouseY - translation < 400 && mouseX > 260 && mouseX < 720 && !unbekannteKonzentration)
  {
    GrenzeMittelwertLinks = floor((mouseX - 270)/10);
  }
}

public void mouseWheel(MouseEvent event)
{
  // The notch count is negative when scrolling up, so the offset rises by 5 px per notch in that
  // direction and falls when scrolling down.
  int e = event.getCount();
  // The range test lets the offset go one step past -190 or 0; draw() clamps it on the next frame.
  if( translation < 1 && translation >-200)
{
    translation = translation - 5 * e;
}
}


public void mouseReleased()
{
  // Feature buttons toggle only in the measurement view after the explanation is dismissed and
  // before the unknown concentration starts. Each test uses content coordinates and matches the
  // rectangles drawn by Buttons.
  if(mouseX > 75 && mouseX < 175 && mouseY - translation> 145 && mouseY - translation < 195 && messung && !unbekannteKonzentration && !erklaerung)
  {
   if(MaxAktiv)
   {
     MaxAktiv = false;
   }
   else
   {
     MaxAktiv = true;
   }
  }  
  
  if(mouseX > 75 && mouseX < 175 && mouseY - translation > 220 && mouseY - translation< 270 && messung && !unbekannteKonzentration && !erklaerung)
  {
   if(MinAktiv)
   {
     MinAktiv = false;
   }
   else
   {
     MinAktiv = true;
   }
  }
  
  if(mouseX > 75 && mouseX < 175 && mouseY - translation > 295 && mouseY - translation < 345 && messung && !unbekannteKonzentration && !erklaerung)
  {
   if(SteigAktiv)
   {
     SteigAktiv = false;
   }
   else
   {
     SteigAktiv = true;
   }
  }
  
  if(mouseX > 75 && mouseX < 175 && mouseY - translation > 370 && mouseY - translation < 420 && messung && !unbekannteKonzentration && !erklaerung)
  {
   if(MWAktiv)
   {
     MWAktiv = false;
   }
   else
   {
     MWAktiv = true;
   }
  }
  
  // With all concentrations done and exactly two features chosen, the 'weiter' button at content y
  // 900–950 opens test.html through Processing's launch(). It then switches to measuring the
  // unknown concentration, which also freezes feature choice and window dragging.
  if(aktuelleKonzentration == anzahlKonzentrationen && anzahlMerkmale == 2) //Klick auf weiter bei 2 ausgewählten Mermalen
  {
    if(mouseX > 475 && mouseX < 575 && mouseY - translation > 900 && mouseY - translation < 950)
    {
      launch("test.html");
      unbekannteKonzentration = true;
      println("HI");
    }
  }
  
  
  
  //Hauptmennü Teil
  if(mouseX > 400 && mouseX < 700 && mouseY - translation > 625 && mouseY - translation < 700 && menu && !tutor)
  {
    // Main menu 'Messung' button: enters the measurement view at its setup form and shows the four
    // form fields.
    menu = false;
    messung = true;
    tutor = false;
    Konzentration1.show();
  Konzentration2.show();
  Konzentration3.show();
   ppmProMl.show();
  }
    
    // Leaving the setup form needs erlaubnis. This test uses raw mouseY without the scroll offset,
    // unlike most others.
    if(mouseX > 400 && mouseX < 630 && mouseY > 700 && mouseY < 750 && messung && messungEinstellung && erlaubnis)
    {
      messungEinstellung = false;
      Konzentration1.hide();
  Konzentration2.hide();
  Konzentration3.hide();
   ppmProMl.hide();
    }
   // Returning to the menu re-arms the setup form but keeps all recorded data and the current
   // concentration.
   if(mouseX > 815 && mouseX < 915 && mouseY - translation > 900 && mouseY - translation < 950 && !menu && messung) // Nach Messung, wieder zum Hauptmenu
  {
    menu = true;
    messung = false;
    tutor = false;
    settings = false;
    messungEinstellung = true;
  }   
  
  // Main menu 'Tutorial' button.
  if(mouseX > 400 && mouseX < 700 && mouseY - translation > 525 && mouseY - translation < 600 && menu && !messung) // Anleitung
  {
    tutor = true;
    messung = false;
    menu = false;
    settings = false;
    
  }
  
  // 'Ja' in the satisfaction dialog. Before the last concentration it only raises the injection
  // prompt; for the last one it advances at once. With 5 concentrations the last has index 4, so
  // the prompt appears after indices 0–3.
  if(messung && aktuellerZyklus == anzahlZyklen && mouseX > 350 && mouseX < 450 && mouseY - translation > 550 && mouseY - translation < 590) // Zufriedenheitsbutton Ja, weitermachen
  {
    if(aktuelleKonzentration != anzahlKonzentrationen -1)
    {
      Aufforderung = true;
    }
    else
    {
      // Advancing clears the serial buffer, re-arms the sync wait and restarts the cycle count.
      // Reaching anzahlKonzentrationen switches on the evaluation.
      myPort.clear();
      wait = true;
      aktuellerZyklus = 0;
      Aufforderung = false;
    if(aktuelleKonzentration < anzahlKonzentrationen)
    {
      aktuelleKonzentration++;
    }
    if(aktuelleKonzentration == anzahlKonzentrationen)
    {
      auswertung = true;
    }
    }
  }
  
  // 'weiter' under the injection prompt. Of the x tests only 450–550 is binding, which matches the
  // button Zufrieden draws at x 450.
  if(messung && Aufforderung && aktuellerZyklus == anzahlZyklen && mouseX > 350 && mouseX > 450 && mouseX < 550 && mouseY - translation > 600 && mouseY - translation < 640) // Button um zur nächsten Messung zu fahren, nachdem Ethanol hinzugefügt wurde
  {
     myPort.clear();
      wait = true;
      aktuellerZyklus = 0;
      Aufforderung = false;
    if(aktuelleKonzentration < anzahlKonzentrationen)
    {
      aktuelleKonzentration++;
    }
    if(aktuelleKonzentration == anzahlKonzentrationen)
    {
      auswertung = true;
    }
  }
  
  
  // 'Verstanden' on the explanation overlay, which Buttons never hides; uses raw mouseY like the
  // overlay drawing.
  if(messung && mouseX > 475 && mouseX < 625 && mouseY > 500 && mouseY < 550 && aktuelleKonzentration == anzahlKonzentrationen) //Erklärung verstanden, beginne mit Merkmals Auswahl
  {
    erklaerung = false;
  }
  
  
  
  
  // RESET in the settings view. Because aktuelleKonzentration is set to 0 first, the loop bound is
  // 0 * anzahlZyklen + anzahlZyklen, so with 10 cycles rows 0–9 are zeroed.
  if(mouseX > 400 && mouseX < 500 && mouseY < 350 && mouseY > 300 && settings) // Reseten
  {
    aktuelleKonzentration = 0;
    aktuellerZyklus = 0;
    for (int i = 0; i < aktuelleKonzentration * anzahlZyklen + anzahlZyklen; i++)
    {
      for (int j = 0; j < 50; j++)
      {
        Messdaten[i][j] = 0;
      }
    }
    
  }
  
  //Tutorial Button Click
  if(tutor)
  {
    // Tutorial 'weiter'. On page 12 the buttons are hit-tested 50 px lower (850–900), hence the
    // separate page-12 checks. Leaving page 9 preselects maximum and slope, so pages 10–12 start
    // with those two windows.
    if(mouseX > 900 && mouseX < 1000 && mouseY - translation > 800 && mouseY - translation < 850 && seiteTutorial < 13 && seiteTutorial != 12)
    {
      if(seiteTutorial == 9) //Merkmale für die folgenden Tutorialseiten vorbelegen
      {
        MaxAktiv = true;
        SteigAktiv = true;
        MinAktiv = false;
        MWAktiv = false;
      }
      seiteTutorial = seiteTutorial + 1;
    }
    
    if(mouseX > 900 && mouseX < 1000 && mouseY - translation > 850 && mouseY - translation < 900 && seiteTutorial == 12)
    {
      seiteTutorial = seiteTutorial + 1;
    }
    
    if(mouseX > 50 && mouseX < 150 && mouseY - translation > 800 && mouseY - translation < 850 && seiteTutorial > 0 && seiteTutorial != 12)
    {
      seiteTutorial = seiteTutorial - 1;
    }
    
    if(mouseX > 50 && mouseX < 150 && mouseY - translation > 850 && mouseY - translation < 900 && seiteTutorial > 0 && seiteTutorial == 12)
    {
      seiteTutorial = seiteTutorial - 1;
    }
    
    // On page 1 the highlighted start button also advances the tutorial.
    if(mouseX > 75 && mouseX < 175 && mouseY - translation> 225 && mouseY - translation < 275 && seiteTutorial == 1) //Start Messung Tutorial
    {
      seiteTutorial = seiteTutorial + 1;
    }
    // The tutorial's 'Hauptmenü' resets the page to 0; it is neither drawn nor active on page 3.
    if(mouseX > 450 && mouseX < 580 && ((mouseY - translation > 800 && mouseY - translation < 850 && seiteTutorial != 12) || (mouseY - translation > 850 && mouseY - translation < 900 && seiteTutorial == 12)) && seiteTutorial != 3)
    {
      tutor = false;
      menu = true;
      messung = false;
      seiteTutorial = 0;
      settings = false;
    }
    
    // Page 10 lets the user toggle features on its own button positions, which lie lower than in
    // the live view because seite10 draws them under a translate.
    if(mouseX > 75 && mouseX < 175 && mouseY - translation> 205 && mouseY - translation < 265 && seiteTutorial == 10) // Auswahl Tutorial Merkmale
   {
     if(MaxAktiv)
     {
       MaxAktiv = false;
     }
     else
     {
       MaxAktiv = true;
     }
    }  
    
   if(mouseX > 75 && mouseX < 175 && mouseY - translation> 280 && mouseY - translation < 330 && seiteTutorial == 10)
   {
     if(MinAktiv)
     {
       MinAktiv = false;
     }
     else
     {
       MinAktiv = true;
     }
   }
    
    if(mouseX > 75 && mouseX < 175 && mouseY - translation> 355 && mouseY - translation < 415 && seiteTutorial == 10)
   {
     if(SteigAktiv)
     {
       SteigAktiv = false;
     }
     else
     {
       SteigAktiv = true;
     }
    }
    
    if(mouseX > 75 && mouseX < 175 && mouseY - translation> 430 && mouseY - translation < 480 && seiteTutorial == 10)
   {
     if(MWAktiv)
     {
       MWAktiv = false;
     }
     else
     {
       MWAktiv = true;
     }
    }
        
  }
  
    // Main menu 'Einstellungen' button.
    if(mouseX > 400 && mouseX < 700 && mouseY - translation > 725 && mouseY - translation < 800 && menu) //Settings Button Hauptmenu
   {
     settings = true;
     menu = false;
     tutor = false;
     messung = false;
   }
   
   // Settings 'Hauptmenü' button, tested with raw mouseY to match Einstellungen' own hover test.
   if(mouseX > 400 && mouseX < 550 && mouseY > 400 && mouseY < 450 && settings) //settings ZurückButton
   {
     menu = true;
     settings = false;
     tutor = false;
     messung = false;
   }
}

/**
 * Set by the start button and cleared every frame during evaluation. The training branch of
 * Messung reads only while it is true.
 */
boolean messungGestartet = false;


/**
 * Draws the feature, repeat, start and main-menu buttons. A feature button is faded while hovered
 * and gets a thick white outline while active. Repeat and start act on mousePressed, so they fire
 * on every frame the mouse is held over them.
 */
public void Buttons()
{
  //Merkmals Auswahl Buttons
  textSize(20);
  text("Merkmale",75,120);
  strokeWeight(4);
  
  if(mouseX > 75 && mouseX < 175 && mouseY - translation > 145 && mouseY - translation < 195)
 {
  fill(0.00f,0.00f,255.00f,20.00f);
 }
  else
 {
  fill(100.00f,100.00f,255.00f,220.00f);
 }
 
 if(MaxAktiv)
 {
   strokeWeight(4);
   stroke(255);
 }
 else
 {
   strokeWeight(1);
   stroke(0);
 }
 rect(75, 145, 100, 50);
 
 if(mouseX > 75 && mouseX < 175 && mouseY - translation > 220 && mouseY - translation < 270)
 {
  fill(255.00f,100.00f,100.00f,20.00f);
 }
  else
 {
  fill(255.00f,0,0,220);
 }
 
 if(MinAktiv)
 {
   strokeWeight(4);
   stroke(255);
 }
 else
 {
   strokeWeight(1);
   stroke(0);
 }
 rect(75, 220, 100, 50);
 
 if(mouseX > 75 && mouseX < 175 && mouseY - translation > 295 && mouseY - translation < 345)
 {
  fill(255.00f,255.00f,0.00f,20.00f);
 }
  else
 {
  fill(255.00f,255.00f,0.00f,220.00f);
 }
 
 if(SteigAktiv)
 {
   strokeWeight(4);
   stroke(255);
 }
 else
 {
   strokeWeight(1);
   stroke(0);
 }
 rect(75, 295, 100, 50);
 
 if(mouseX > 75 && mouseX < 175 && mouseY - translation > 370 && mouseY - translation < 420)
 {
  fill(0.00f,255.00f,0.00f,20.00f);
 }
  else
 {
  fill(0.00f,255.00f,0.00f,220.00f);
 }
 
 if(MWAktiv)
 {
   strokeWeight(4);
   stroke(255);
 }
 else
 {
   stroke(0);
   strokeWeight(1);
 }
 rect(75, 370, 100, 50);
 
 strokeWeight(1);
 stroke(0);
 
 
 //Button für erneute Messung
 if(mouseX > 815 && mouseX < 915 && mouseY - translation> 350 && mouseY - translation < 400 && aktuelleKonzentration != anzahlKonzentrationen)
 {
  fill(255);
  if(mousePressed)
  {
    
    // Repeat restarts the current concentration. It zeroes rows aktuelleKonzentration *
    // anzahlZyklen up to the next block, for example rows 20–29 for concentration 2 with 10
    // cycles, and re-arms the sync wait.
    aktuellerZyklus  = 0;
    wait = true;
    myPort.clear();
    
    for (int i = aktuelleKonzentration * anzahlZyklen; i < aktuelleKonzentration * anzahlZyklen + anzahlZyklen; i++)
    {
      for (int j = 0; j < 50; j++)
      {
        Messdaten[i][j] = 0;
      }
    }
  }
 }
 else
 {
  fill(220);
 }
 if(aktuelleKonzentration != anzahlKonzentrationen)
 {
 rect(815, 350, 100, 50);
 }
 
 //Start Button
 if(mouseX > 75 && mouseX < 175 && mouseY - translation > 25 && mouseY - translation < 75)
 {
  fill(255);
  // The start takes effect once; later presses do nothing until evaluation clears the flag. The
  // buffer is cleared so that reading starts with fresh lines.
  if(mousePressed && !messungGestartet)
  {
    messungGestartet = true;
    myPort.clear();
  }
 }
 else
 {
  fill(220);
 }
 rect(75, 25, 100, 50);
 fill(0);
 textSize(16);
 text("Maximum",87,175);
 text("Minimum",87,250);
 text("Steigung",90,325);
 text("Mittelwert",87,400);
 text("Messung \n starten",91,45);
 
 if(aktuelleKonzentration != anzahlKonzentrationen)
 {
   text("  Messung\nwiederholen",818,368);
 }
 
 //Button -> Hauptmenu, nachdem Messung gelaufen hat
   if(mouseX > 815 && mouseX < 915 && mouseY - translation> 900 && mouseY - translation < 950)
 {
  fill(255);
 }
 else
 {
  fill(220);
 }  
 rect(815, 900, 100, 50);
 fill(0);
 text("Hauptmenu",820,930);
  
}

public void Einstellungen()
 {
     // Settings view, drawn every frame; it shows the count and baud fields and the dropdown,
     // which draw() hides again at the start of the next frame.
     pushMatrix();
   for (int i = 0; i < 1500; ++i) //Farbverlaufs Hintergrund
  {
    stroke(255 - 255 * i/1500);
    line(0, i, width, i);
  }
  
     textSize(20);
     fill(0);
     text("Wähle COM-Port:",20,200);
       text("Anzahl Konzentrationen:",20,100);
       anzahlZyklen_.show();
       text("Anzahl Zyklen pro Konzentration:",20,150);
  anzahlKonzentrationen_.show();
  text("Baudrate: ",550,200);
  text("(default: 9600)",800,200);
  baudRate.show();
  
  if(mouseX > 400 && mouseX < 550 && mouseY > 400 && mouseY < 450)
  {
    fill(255);
  }
  else
  {
    fill(220);
  }
  
  rect(400, 400, 150, 50);
  d1.show();
  fill(0);
  text("Hauptmenü", 420, 430);
  
   // The item list is rebuilt on every frame the mouse hovers the dropdown, so ports plugged in
   // after start appear. Item values are list indices, matching controlEvent's lookup.
   if(d1.isMouseOver()) 
   {
      d1.clear();
      for (int i = 0; i< Serial.list().length; i++) 
      {
        d1.addItem(Serial.list()[i],  i);
      }
   }
   
   // RESET button; its click is handled in mouseReleased.
   if(mouseX > 400 && mouseX < 500 && mouseY < 350 && mouseY > 300)
   {
     fill(255);
   }
   else
   {
     fill(220);
   }
   rect(400, 300, 100, 50);
   fill(0);
   textSize(25);
   text("RESET", 415, 333);
   textSize(12);
   
   text("Bei Fragen zum Programm, lesen Sie bitte zunächst das 'readme.pdf'. Bei sonstigen Fragen oder Problemen, wenden Sie sich bitte an:",20,620);
   
   text("Erika Beispiel\nLehrstuhl für Messtechnik\nFachrichtung Systems Engineering\nBeispiel-Universität\nTel.: +49 000 000-0000\nmail: kontakt@lehrstuhl.example\n",20,650);
   
    popMatrix();
             
 }
 
 
 
 
public void homeScreen()
 {
   // Draws the three menu buttons at y 525, 625 and 725, each 300 × 75 px, matching the hit tests
   // in mouseReleased.
   pushMatrix();
  textSize(30);
  fill(0);
  text("Modul 2a) - Kalibrierung eines Sensors" , 250 ,480);
  if(mouseX > 400 && mouseX < 700 && mouseY - translation > 525 && mouseY - translation < 600)
  {
    fill(255);
  }
  else
  {
    fill(220);
  }
  rect(400, 525, 300, 75);
  
  if(mouseX > 400 && mouseX < 700 && mouseY - translation > 625 && mouseY - translation < 700)
  {
    fill(255);
  }
  else
  {
    fill(220);
  }
  rect(400, 625, 300, 75);
  
    if(mouseX > 400 && mouseX < 700 && mouseY - translation > 725 && mouseY - translation < 800)
  {
    fill(255);
  }
  else
  {
    fill(220);
  }
  rect(400, 725, 300, 75);
  
  fill(0);
  text("Tutorial", 500, 570);
  text("Messung", 495, 670);
  text("Einstellungen", 455, 770);
 
      popMatrix();              
 }
 
 
 public void Koordinatenkreuz()
 {
  fill(255);  
  rect(250, 50,500,350);
  fill(0);
  stroke(0);
  
  
  for(int i = 0; i < 20; i++) //Gitternetz horizontal
  {
    stroke(200);
    line(250, 17.5f * i + 50, 750, 17.5f*i + 50);
    stroke(0);
  }
  
  for(int i =0; i < 26; i++) //Gitternetz vertikal
  {
    stroke(200);
    line(250 + 20 * i, 50, 250 + 20 * i, 400);
    stroke(0);
  }
  
  stroke(0);
  line(250,50,250,410);
  line(245,55,250,50);
  line(250,50,255,55);
  
  line(240,400,760,400);
  line(755,395,760,400);
  line(760,400,755,405);
  
  fill(0);
  text("0", 250, 420);
  text("25", 492, 420);
  text("50", 750, 420);
  text("Messpunkt (~Zeit)", 450 , 440);
  // Top y label is max / 1000 with one decimal, so a max of 152000 prints 152.0.
  text( nf(max/1000, 0 , 1) , 200, 50);  
  
  pushMatrix();
  // Rotating by 270° around the window centre writes the y axis title vertically; popMatrix
  // restores the transform.
  translate(width/2, height/2);
  rotate(radians(270));
  text("Widerstand [kΩ]", 250, -width/2 + 220);
  popMatrix();
  
  
 }
 
 /**
  * Plot scale shared by NormalizeData, DatenZeichnen and the axis label.
  */
 float max = 0.00f;
 
 public void NormalizeData()
 {
  // Searches the rows used by the current counts plus the unknown-concentration row. DatenZeichnen
  // divides by the result, so the largest reading sits at the top of the plot.
  max = 0.00f;
  for( int i = 0; i < anzahlKonzentrationen * anzahlZyklen ; i++)
  {
    for( int j = 0; j < 50; j++)
    {
      if(Messdaten[i][j] > max)
      {
        max = Messdaten[i][j]; //Maximum bestimmen
      }
    }
  }
  
  // Scans all 51 slots of the unknown row, one more than the 50 a training row holds.
  for(int i = 0; i < 51; i++)
  {
    if(UnbekannteKonzentrationMessdaten[0][i] > max)
    {
      max = UnbekannteKonzentrationMessdaten[0][i];
    }
  }
  
 }
 
 public void DatenZeichnen()
 {
   
   // Averages each concentration's cycles point by point. Row k * anzahlZyklen + i holds cycle i
   // of concentration k, so with 10 cycles concentration 1 averages rows 10–19.
   for(int i = 0; i < anzahlKonzentrationen; i++) //Reset Durchschnitt
   {
     for(int j = 0; j < 50; j++)
     {
       Durchschnitt[i][j] = 0;
     }
   }
  for(int k = 0; k < anzahlKonzentrationen; k++) 
  {
    for(int i = 0; i < anzahlZyklen; i++)
    {
      for(int j = 0; j < 50; j++)
    {
         Durchschnitt[k][j] = Durchschnitt[k][j] + Messdaten[k * anzahlZyklen + i][j];
    }
    }
  }
  for(int i = 0; i < anzahlKonzentrationen; i++) //Durchschnitt
  {
    for(int j = 0; j < 50; j++)
    {
      Durchschnitt[i][j] = Durchschnitt[i][j] / anzahlZyklen;
    }
  }
  
    
  textSize(14);
  
  
  // Legend entry for the concentration being measured now. Index 4 is labelled with the fixed 40
  // ppm, and anything else gets '??'.
  if(aktuelleKonzentration == 0) //Konzentrationen beschriften
  {
      fill(0);
    noStroke();
      strokeWeight(1);
      text("0 ppm",810,150);
  }  
  else if(aktuelleKonzentration == 1)
  {
    fill(0);
    noStroke();
      strokeWeight(1);
    text(nf(Konzentration1Wert) + " ppm",810,170);
  }
  
  else if(aktuelleKonzentration == 2)
  {
   
    noStroke();
      strokeWeight(1);
    text(nf(Konzentration2Wert) + " ppm",810,190);
  }
  
  else if(aktuelleKonzentration == 3)
  {
   
    noStroke();
      strokeWeight(1);
    text(nf(Konzentration3Wert) + " ppm",810,210);
  }
  
  else if(aktuelleKonzentration == 4 && !unbekannteKonzentration)
  {
    noStroke();
      strokeWeight(1);
    text("40 ppm",810,230);
  }
  else
  {
    noStroke();
      strokeWeight(1);
    text("?? ppm",810,250);
  }

  
  // Only finished concentrations, with index below aktuelleKonzentration, get their averaged curve
  // in their own colour. It uses y = 400 - 350 * value / max, so a value equal to max plots at y
  // 50 and 0 at y 400.
  for(int j = 0; j < aktuelleKonzentration; j++)
  {
    for(int i = 1; i < 50; i++) //Mittelwerte plotten
    {
      
      if(j == 0)
        {
          fill(255.00f, 0, 0);
          noStroke();
          strokeWeight(1);
          text("0 ppm",810,150);
          strokeWeight(2);
          stroke(255.00f,0,0);
        }
        else if(j == 1)
        {
          fill(0, 0, 255.00f);
          noStroke();
          strokeWeight(1);
          text(nf(Konzentration1Wert) + " ppm",810,170);
          strokeWeight(2);
          stroke(0.00f,0,255.00f);
        }
        else if(j == 2)
        {
          fill(0, 200.00f, 0.00f);
          noStroke();
          strokeWeight(1);
          text(nf(Konzentration2Wert) + " ppm",810,190);
          strokeWeight(2);
          stroke(0, 200.00f ,0.00f);
        }
         else if(j == 3)
        {
          fill(255.00f, 0.00f, 255.00f);
          noStroke();
          strokeWeight(1);
          text(nf(Konzentration3Wert) + " ppm",810,210);
          strokeWeight(2);
          stroke(255.00f, 0.00f, 255.00f);
        }
         else if(j == 4)
        {
          fill(255.00f, 255.00f, 0.00f);
          noStroke();
          strokeWeight(1);
          text("40 ppm",810,230);
          strokeWeight(2);
          stroke(255.00f,255.00f,0.00f);
        }
      line(250 + 10 * i, 400 - 350 * Durchschnitt[j][i] / max , 250 + 10 * (i-1), 400 - 350 * Durchschnitt[j][i-1] / max);
    }
  }
  
  
  strokeWeight(1);
  // Finished cycles of the current concentration are drawn in grey, one row each, from the block's
  // first row up to the current cycle.
  for( int i = aktuelleKonzentration * anzahlZyklen; i < aktuelleKonzentration*anzahlZyklen + aktuellerZyklus; i++) //Vorige Messungen plotten
  {
    for(int j = 1; j < 50; j++)
    {
      stroke(100);
      line(250 + 10 * j, 400 - 350 * Messdaten[i][j] / max, 250 + 10 * (j-1), 400 -350 * Messdaten[i][j-1] / max);
      
    }
  }
  stroke(0);
  // The cycle in progress is drawn in black up to the latest stored point.
  if(!unbekannteKonzentration)
  {
    for(int i = 1; i < aktuellerMesspunkt; i++) //Aktuelle Messung (schwarz)
    {
      line(250 + 10 * i, 400 - 350 * Messdaten[ aktuellerZyklus +  aktuelleKonzentration * anzahlZyklen ][i] / max, 250 + 10 * (i-1), 400 - 350 * Messdaten[ aktuellerZyklus +  aktuelleKonzentration * anzahlZyklen][i-1] / max);
    }
  }
  
  // The unknown-concentration curve is drawn in every frame; while its row is all zero it lies on
  // the x axis.
  for(int i = 1; i < 50; i++)
  {
    line(250 + 10 * i, 400 - 350 * UnbekannteKonzentrationMessdaten[0][i] / max, 250 + 10 * (i-1), 400 - 350 * UnbekannteKonzentrationMessdaten[0][i-1] / max); //unbekannte Konzentration plotten
  }
  
 
  noStroke();
  textSize(14);
  
  fill(0);
  // Progress text: the completed cycles of the current concentration out of anzahlZyklen.
  if(aktuellerZyklus+ 1  < 0)
  {
    text("abgeschlossene Zyklen: 0/" + anzahlZyklen, 810, 20);
  }
  
  else if(aktuellerZyklus == -1)
  {
    text("abgeschlossene Zyklen: " + (aktuellerZyklus + 1) + "/" + anzahlZyklen, 810, 20); 
  }
  
  else
  {
    text("abgeschlossene Zyklen: " + (aktuellerZyklus) + "/" + anzahlZyklen, 810, 20);
  }
  text("Anzahl Zyklen: " + (anzahlZyklen), 810, 60);
  text("Anzahl Konzentrationen: " + (anzahlKonzentrationen), 810, 80);
  // 'Synchronisiere...' replaces the point counter while a started measurement waits for the sync
  // mark.
  if(wait && messungGestartet)
  {
    textSize(30);
  text("Synchronisiere...",410,30);
  textSize(14);
  }
  else
  {
    text("Messpunkt: " + aktuellerMesspunkt + "/50", 810, 100);
  }
  // Shows the target of the concentration being measured; index 4 always shows 40.
  if(aktuelleKonzentration != anzahlKonzentrationen)
  {
    float conc = 0;
    if(aktuelleKonzentration == 0)
    {
      conc = 0;
    }
    if(aktuelleKonzentration == 1)
    {
      conc = Konzentration1Wert;
    }
    if(aktuelleKonzentration == 2)
    {
      conc = Konzentration2Wert;
    }
    if(aktuelleKonzentration == 3)
    {
      conc = Konzentration3Wert;
    }
    if(aktuelleKonzentration == 4)
    {
      conc = 40;
    }
    
    text("Konzentration: " + nf(conc) + " ppm", 810, 40);
  }
  else
  {
    // Once all concentrations are in, the feature count is recomputed every frame; mouseReleased
    // enables 'weiter' only when it is 2.
    anzahlMerkmale = 0;
    if(MaxAktiv)
    {
      anzahlMerkmale++;
    }
     if(MinAktiv)
    {
      anzahlMerkmale++;
    }
     if(SteigAktiv)
    {
      anzahlMerkmale++;
    }
     if(MWAktiv)
    {
      anzahlMerkmale++;
    }
    
    if(!unbekannteKonzentration)
    {
      fill(255);
      stroke(0);
      rect(800,330,240,110);
      
      noStroke();
      fill(0);
      text("Anzahl ausgewählter Merkmale: " + anzahlMerkmale, 810, 40);
      if(anzahlMerkmale == 1)
      {
        text("Du hast momentan " + (anzahlMerkmale) + " Merkmal\n" + "ausgewählt.", 810,350);
      }
      else
      {
        text("Du hast momentan " + (anzahlMerkmale) + " Merkmale\n" + "ausgewählt.", 810,350);
      }
      if(anzahlMerkmale == 2)
      {
        text("Wenn du zufrieden bist, klicke\n" + "auf 'weiter'.", 810,400);
      }
      else
      {
        text("Wähle genau 2 Merkmale aus.", 810,400);
      }
    }
  }
  
  
  
 }
 
 
public void Temperaturzyklus()
{
  
  // Draws the fixed heater profile below the plot, using the same x scale of 10 px per point. The
  // y scale follows the labels: 400 °C at y 548, 200 °C at 699 and 0 at 850, about 0.755 px per
  // degree, so 450 °C lands at y 510.
  pushMatrix();
  fill(255);
  noStroke();
  rect(250,500,500,350);
  noFill();
 for(int i = 0; i < 20; i++) //Gitternetz horizontal
  {
    stroke(200);
    line(250, 17.5f * i + 500, 750, 17.5f*i + 500);
    stroke(0);
  }
  
  for(int i =0; i < 26; i++) //Gitternetz vertikal
  {
    stroke(200);
    line(250 + 20 * i, 500, 250 + 20 * i, 850);
    stroke(0);
  }
  
  strokeWeight(3);
  stroke(0);
  // Profile steps: 450 °C for points 0–5, 250 °C for 5–25, 450 °C for 25–30 and 200 °C for 30–50;
  // the dotted guides below mark points 5, 25 and 30.
  line(250,510,300,510);
  line(300,661,500,661);
  line(500,510,550,510);
  line(550,699,750,699);
  
  stroke(0);
  strokeWeight(2);
  for(int i = 0; i < 44; i++)
  {
    ellipse(300,504 + 8*i,1,1);
    
    ellipse(500,504 + 8*i,1,1);
    
    ellipse(550,504 + 8*i,1,1);
  }
  strokeWeight(1);
  stroke(150);
  // Grey cursor at the current measurement point, linking the resistance plot with the temperature
  // phase.
  line(aktuellerMesspunkt * 10 + 250, 480, aktuellerMesspunkt * 10 + 250, 850);
  noStroke();
  
  stroke(0);
  line(250,500,250,860);
  line(245,505,250,500);
  line(250,500,255,505);
  
  line(240,850,760,850);
  line(755,845,760,850);
  line(760,850,755,855);
  
  fill(0);
  text("Messpunkt (~Zeit)", 450 , 890);
  text("0", 250, 870);
  text("25", 492, 870);
  text("50", 750, 870);
  
  text("400", 210, 548);
  text("200", 210, 699);
  text("0", 210, 850);
  
  text("450 °C", 253,535);
  text("250 °C", 380,655);
  text("450 °C", 503,535);
  text("200 °C", 630,692);
  
  pushMatrix();
  translate(width/2, height/2);
  rotate(radians(270));
   fill(0);
  text("Temperatur ϑ [°C]", -215, -350);
  popMatrix();
  
  
  popMatrix();
  
}
public void matLog(float m[][]) 
{
// Prints a 2-D array to the console: a rows × columns header, then one line per row. It reads
// m[0], so the array needs at least one row.
int spalten = m[0].length;
int reihen = m.length;
println();
println(reihen + "x" + spalten);
println( "______________");
  for(int i=0; i<reihen; i++)
  {
    for(int j=0; j<spalten; j++)
    print(m[i][j]+" ");
    println();
  }
}

public void arrLog(float m[]) 
{
  
// Prints a 1-D array to the console, one value per line.
int reihen = m.length;
println();

  for(int i=0; i<reihen; i++)
  {
    println(m[i]+" ");
  }
}
/**
 * Counts and progress indices shared by measurement, drawing, saving and the click handlers.
 */
int anzahlKonzentrationen = 5;
int aktuelleKonzentration = 0;
int anzahlZyklen = 10;
int aktuellerZyklus = 0;
int aktuellerMesspunkt = 0;
float Durchschnitt[][] = new float[anzahlKonzentrationen][50];
/**
 * One row per recorded cycle and 50 points per cycle; the rows of concentration k are k *
 * anzahlZyklen to k * anzahlZyklen + anzahlZyklen - 1.
 */
float Messdaten[][] = new float[anzahlKonzentrationen * anzahlZyklen][50]; //Messdaten[Zyklus][Messpunkt]
/**
 * Single row for the unknown concentration, overwritten cycle after cycle.
 */
float UnbekannteKonzentrationMessdaten[][] = new float[1][51];
int UnbekannteKonzentrationZyklus = 0;
/**
 * True until sync mark 1 arrives; values are stored only while it is false. It is re-armed after
 * each cycle and on every restart.
 */
boolean wait = true;

float[] MerkmalMaximum = new float[anzahlKonzentrationen * anzahlZyklen];
float[] MerkmalMinimum = new float[anzahlKonzentrationen * anzahlZyklen];
float[] MerkmalSteigung = new float[anzahlKonzentrationen * anzahlZyklen];
float[] MerkmalMittelwert = new float[anzahlKonzentrationen * anzahlZyklen];
float MerkmalMaximumUnbekannt = 0.00f;
/**
 * The unknown-concentration minimum starts far above any reading, so the first compare in
 * Speichern replaces it.
 */
float MerkmalMinimumUnbekannt = 1000000000.00f;
float MerkmalSteigungUnbekannt = 0.00f;
float MerkmalMittelwertUnbekannt = 0.00f;

int outputsAbstand = 10;
 int anzahlMerkmale = 0;
 boolean res = true; // Einmal serialBuffer leeren, wenn man unbekannte Konzentration hat.
/**
 * Handles at most one serial line per frame. In training it stores the value in row
 * aktuellerZyklus + aktuelleKonzentration * anzahlZyklen at index aktuellerMesspunkt, for example
 * row 23 for concentration 2, cycle 3 with 10 cycles.
 */
public void Messung()
{
    
  if(messungGestartet && myPort.available() > 0)
  {
    
    String Daten = "...";
  
    if(aktuelleKonzentration < anzahlKonzentrationen)
    {
      if(aktuellerZyklus != anzahlZyklen)
      {
        // Once all cycles of this concentration are in, no line is read and Daten keeps its
        // placeholder until the dialog restarts or advances the count.
        Daten = myPort.readStringUntil('\n'); //nur solange die Zyklen dieser Konzentration nicht abgeschlossen sind
      }
        
        
        int Widerstand = 0;
        
        // readStringUntil returns null until a full line has arrived, leaving Widerstand at 0,
        // which is never stored. The text goes through parseFloat before the int conversion, so
        // '1234.5' becomes 1234. A reading of 1 ends the sync wait.
        if(Daten != null) //Wenn neue Daten verfügbar
        {
              float SensorDaten = parseFloat(Daten);
              Widerstand = parseInt(SensorDaten);
        if(Widerstand == 1)
        {
          wait = false;
        }
        }
        
  
      // Values 1 and 25 act as sync marks that set the point index directly, and 50 counts as a
      // mark only after syncing. Any other nonzero value is stored only once mark 1 has cleared
      // wait.
      if(Widerstand != 1 && Widerstand != 25 && (Widerstand != 50 || wait))
      {
        if(aktuelleKonzentration < anzahlKonzentrationen && Daten != null && Widerstand != 0 && !wait)
        {
          
        
          Messdaten[ aktuellerZyklus +  aktuelleKonzentration * anzahlZyklen ][aktuellerMesspunkt] = Widerstand;
          aktuellerMesspunkt++;
        } 
      }
      else 
      {
          aktuellerMesspunkt = Widerstand; //Synchronisationsmarke: Messpunkt übernehmen
      }
      
      // Index 49 closes a cycle. The index goes back to 0, the cycle count advances and wait is
      // re-armed, so the next cycle stores values only after the next mark 1.
      if(aktuellerMesspunkt == 49)
      {
        aktuellerMesspunkt = 0;
        if(aktuellerZyklus < anzahlZyklen)
        {
          aktuellerZyklus++;
          wait = true;
        }
        
      }
     
    
    }
  }
  
  if(unbekannteKonzentration)
  {
    // The buffer is cleared only once, on the first frame of the unknown measurement, dropping
    // lines left over from training.
    if(res)
    {
      myPort.clear();
      res = false;
    }
  
   if(myPort.available() > 0)
  {
    // The placeholder text parses to 0 when no line is read, so nothing is stored in that frame.
    String Daten = "...";
  
      if(aktuellerZyklus != anzahlZyklen)
      {
        Daten = myPort.readStringUntil('\n');
      }
      int Widerstand = 0;
        
        if(Daten != null) //Wenn neue Daten verfügbar
        {
              float SensorDaten = parseFloat(Daten);
              Widerstand = parseInt(SensorDaten);
        if(Widerstand == 1)
        {
          wait = false;
        }
        }
        
  
      // Here 50 is always a mark and there is no wait check, so values are stored as soon as they
      // arrive.
      if(Widerstand != 1 && Widerstand != 25 && (Widerstand != 50))
      {
        if(Daten != null && Widerstand != 0)
        {
          //Hier Messpunkt schreiben
 
          UnbekannteKonzentrationMessdaten[0 ][aktuellerMesspunkt] = Widerstand;
          aktuellerMesspunkt++;
        } 
      }
      else 
      {
          aktuellerMesspunkt = Widerstand; //Synchronisationsmarke: Messpunkt übernehmen
      }
      
      // The unknown measurement has no cycle count; at index 49 the single row simply starts over.
      if(aktuellerMesspunkt == 49)
      {
        aktuellerMesspunkt = 0; 
      }
      
      // When the index reaches a window's left edge, the running maximum or minimum of the unknown
      // curve restarts. Speichern's running comparisons then cover only the current cycle's
      // window.
      if(aktuellerMesspunkt == GrenzeMaximumLinks)
      {
        MerkmalMaximumUnbekannt = 0.00f;
      }
      
      if( aktuellerMesspunkt == GrenzeMinimumLinks)
      {
        MerkmalMinimumUnbekannt = 1000000000.00f;
      }
  }
  }
  
  

}

boolean tutor = false;
/**
 * Tutorial page, 0 to 13; changed only by the tutorial clicks in mouseReleased.
 */
int seiteTutorial = 0;

/**
 * Draws the tutorial background, then the page selected by seiteTutorial, then the navigation
 * buttons.
 */
public void tutorial()
{
  pushMatrix();
   for (int i = 0; i < 1500; ++i) //Farbverlaufs Hintergrund
  {
    // Dividing by 2500 instead of 1500 gives a lighter gradient. The bottom line is 255 -
    // 255*1499/2500 = 255 - 152 = 103.
    stroke(255 - 255 * i/2500);
    line(0, i, width, i);
  }
  
  if(seiteTutorial == 0)
  {
    seite0();
  }
  else if(seiteTutorial == 1)
  {
    seite1();
  }
  else if(seiteTutorial == 2)
  {
    seite2();
  }
  else if(seiteTutorial == 3)
  {
    seite3();
  }
  else if(seiteTutorial == 4)
  {
    seite4();
  }
  else if(seiteTutorial == 5)
  {
    seite5();
  }
  else if(seiteTutorial == 6)
  {
    seite6();
  }
  else if(seiteTutorial == 7)
  {
    seite7();
  }
  else if(seiteTutorial == 8)
  {
    seite8();
  }
  else if(seiteTutorial == 9)
  {
    seite9();
  }
  else if(seiteTutorial == 10)
  {
    seite10();
  }
  else if(seiteTutorial == 11)
  {
    seite11();
  }
  else if(seiteTutorial == 12)
  {
    seite12();
  }
  else if(seiteTutorial == 13)
  {
    seite13();
  }
  
  // 'zurück' is drawn from page 1 on and 'weiter' up to page 12; 'Hauptmenü' is drawn on every
  // page except 3.
  if(seiteTutorial > 0)
  {
    if(mouseX > 50 && mouseX < 150 && mouseY - translation > 800 && mouseY - translation < 850)
    {
      fill(255);
    }
    else
    {
      fill(220);
    }
  

    if(seiteTutorial == 12)
    {
      if(mouseX > 50 && mouseX < 150 && mouseY - translation > 850 && mouseY - translation < 900)
      {
        fill(255);
      }
      else
      {
        fill(220);
      }
    }
  
    rect(50, 800, 100, 50);
  
    fill(0);
    text("zurück", 65, 830);
  }
  
  if(seiteTutorial < 13)
  {
    if(mouseX > 900 && mouseX < 1000 && mouseY - translation > 800 && mouseY - translation < 850)
    {
      fill(255);
    }
    else
    {
      fill(220);
    }
  
    if(seiteTutorial == 12)
    {
      if(mouseX > 900 && mouseX < 1000 && mouseY - translation > 850 && mouseY - translation < 900)
      {
        fill(255);
      }
      else
      {
        fill(220);
      }
    }
  
    rect(900, 800, 100, 50);
  
    fill(0);
    text("weiter", 920, 830);
  
  }
  
  if(seiteTutorial != 3)
  {
    if(mouseX > 450 && mouseX < 580 && mouseY - translation > 800 && mouseY - translation < 850)
    {
     fill(255);
    }
    else
    {
     fill(220);
    }
    
    if(seiteTutorial == 12)
    {
      if(mouseX > 450 && mouseX < 580 && mouseY - translation > 850 && mouseY - translation < 900)
        {
         fill(255);
        }
        else
        {
         fill(220);
        }
    }
    
    
 rect(450, 800, 130, 50);
 fill(0);
 text("Hauptmenü", 460, 830);
  }
 
 
  
 popMatrix();
}

public void seite0()
{
   // First tutorial page: welcome text only.
   fill(0);
   textSize(20);
   text("Willkommen zum Tutorial des Kalibrierprogramms!",20,50);
   textSize(16);
   fill(255);
   rect(10,130,1000,75);
   fill(0);
   
   text("Hier wird dir der Ablauf des Versuchs erklärt. Sobald du das Tutorial abgeschlossen hast, kannst du loslegen.",20,150);
   text("Klicke auf 'weiter', um den nächsten Schritt anzuzeigen. Du kannst jederzeit wieder Schritte zurückgehen, oder das Tutorial\n" + "beenden.",20,174); 
   textSize(20);
}

public void seite1()
{
  // The translate moves the start button and plot 200 px down; the hover test uses content y
  // 225–275 to match. The red ellipse then highlights the button.
  textSize(16);
  fill(255);
   rect(10,25,1000,90);
  fill(0);
  text("Im Programm gibt es einen Graphen, auf dem die gemessenen Widerstände gegen die Zeit aufgetragen sind. Ein Durchlauf ent-\n" + "spricht einem Temperaturzyklus. Sobald auf auf 'Messung starten' klickst, wird der Sensor zunächst mit dem Programm syn-\n" + "chronisiert. Anschließend werden die Messwerte live eingetragen. ", 20, 40 + 10);
  
  translate(0,200);
  
  if(mouseX > 75 && mouseX < 175 && mouseY - translation > 225 && mouseY - translation < 275)
  {
    fill(255);
  }
  else
  {
    fill(220);
  }
  
  textSize(16);
  rect(75, 25, 100, 50);
  fill(0);
  text("Messung \n starten",91,45);
  
  Koordinatenkreuz();
  translate(0,-200);
  
   textSize(20);
   noFill();
   stroke(255.00f,0.00f,0.00f);
   strokeWeight(4);
   ellipse(125,250,150,100);
    strokeWeight(1);
   stroke(0); 
}

/**
 * Fifty sample resistance values forming a demonstration cycle, with low plateaus at points 0–4
 * and 25–29.
 */
float[] fakeZyklus ={1,1,1,1, 1, 4,3.9f,3.8f,3.7f,3.6f,3.55f,3.5f,3.47f,3.43f,3.4f,3.36f,3.32f,3.3f,3.28f,3.27f,3.26f,3.25f,3.24f,3.23f,3.22f,1,1,1,1, 1, 5,4.9f,4.8f,4.7f,4.6f,4.55f,4.5f,4.47f,4.43f,4.4f,4.36f,4.32f,4.3f,4.28f,4.27f,4.26f,4.25f,4.24f,4.23f,4.22f};
/**
 * Animation clock of the demonstration pages; it rises by 0.1 per frame and wraps at 100, so it
 * restarts every 1000 frames.
 */
float timerTutorial = 0;
public void seite2()
{
  // Animated demo: 'Synchronisiere...' shows for the first 10 timer units (100 frames), then the
  // sample curve grows by one point per 10 frames.
  textSize(16);
  text("Ein solcher Messablauf kann beispielsweise so aussehen:", 20, 50 );
  if(timerTutorial < 10)
  {
    textSize(30);
    text("Synchronisiere...", 400, 200);
  }
  
   translate(0,200);
  
  if(mouseX > 75 && mouseX < 175 && mouseY - translation > 225 && mouseY - translation < 275)
  {
    fill(255);
  }
  else
  {
    fill(220);
  }
  
  textSize(16);
  rect(75, 25, 100, 50);
  fill(0);
  text("Messung \n starten",91,45);
  
  Koordinatenkreuz();
  translate(0,-200);
  
    // Draws points up to timerTutorial - 10. The test i < 50 keeps the index inside fakeZyklus
    // while the timer runs to 100. y = 600 - 70 * value puts value 4 at y 320.
    for(int i = 1; i < (timerTutorial -10); i++)
    {
      if(i > 0 && i < 50)
      {
          line(250 + 10 * i, 600 - 70* fakeZyklus[i], 250 + 10 * (i-1), 600 - 70 * fakeZyklus[i-1]);
      }
    }
    
    // A gradient strip covers the plot's own top label and writes a fixed 200 in its place.
    for (int i = 220; i < 270; ++i) //Farbverlaufs Hintergrund
  {
    stroke(255 - 255 * i/2500);
    line(200, i, 245, i);
  }
  textSize(16);
  fill(0);
  text(200, 198, 249);
  
  textSize(20);
   stroke(0); 
    timerTutorial = timerTutorial + 0.1f;
    if(timerTutorial > 100)
    {
      timerTutorial = 0;
    }
}

public void seite3()
{
  // Same animation as page 2 with the plot shifted less, then the temperature profile below it,
  // translated so the two x axes line up.
  textSize(16);
  text("Unterhalb des Zeit-Widerstands-Graphen, siehst du den Temperaturzyklus.", 20, 50);
  if(timerTutorial < 10)
  {
    textSize(30);
    text("Synchronisiere...", 400, 200);
  }
  
  translate(0,50);
  
  if(mouseX > 75 && mouseX < 175 && mouseY - translation > 75 && mouseY - translation < 125)
  {
    fill(255);
  }
  else
  {
    fill(220);
  }
  
  textSize(16);
  rect(75, 25, 100, 50);
  fill(0);
  text("Messung \n starten",91,45);
  
  Koordinatenkreuz();
  translate(0,-200);
  
    for(int i = 1; i < (timerTutorial -10); i++)
    {
      if(i > 0 && i < 50)
      {
          line(250 + 10 * i, 600 - 70* fakeZyklus[i], 250 + 10 * (i-1), 600 - 70 * fakeZyklus[i-1]);
      }
    }
    
    for (int i = 70; i < 120; ++i) //Farbverlaufs Hintergrund
  {
    stroke(255 - 255 * i/2500);
    line(200, i + 150, 245, i + 150);
  }
  textSize(16);
  fill(0);
  text(200, 198, 249);
  
  textSize(20);
   stroke(0); 
    timerTutorial = timerTutorial + 0.1f;
    if(timerTutorial > 100)
    {
      timerTutorial = 0;
    }
    
    translate(0,175);
    
    textSize(16);
    Temperaturzyklus();
    textSize(20);
    
    translate(0,-25);
}

public void seite4()
{
  // Explains the status texts on the right and shows them with fixed sample values next to a
  // complete sample curve.
  textSize(20);
  text("Auf der rechten Seite werden dir die folgenden Informationen angezeigt:", 20,50);
  textSize(16);
  fill(255);
  rect(95,75,870,80);
  fill(0);
  text("1) abgeschlossene Zyklen: Für jede Konzentration sollst du 10 Messkurven aufnehmen",100,100);
  text("2) Konzentration: Eine Info für dich, welche Konzentration sich momentan in der Messkammer befinden sollte",100,120);
  text("3) Messpunkt: Zeigt an, an welchem Punkt im Zyklus sich der Sensor befindet",100,140);
  textSize(14);
   text("abgeschlossene Zyklen: " + 1 + "/" + 10, 800, 250);
   text("Konzentration: " + "0 ppm", 800, 270);
   text("Messpunkt: " + "37" + "/" + "50", 800, 290);
   
   translate(0,200);
   
    if(mouseX > 75 && mouseX < 175 && mouseY - translation > 225 && mouseY - translation < 275)
  {
    fill(255);
  }
  else
  {
    fill(220);
  }
  
  textSize(16);
  rect(75, 25, 100, 50);
  fill(0);
  text("Messung \n starten",91,45);
  Koordinatenkreuz();
  translate(0,-200);
  
    for(int i = 1; i < 50; i++)
    {
          line(250 + 10 * i, 600 - 70* fakeZyklus[i], 250 + 10 * (i-1), 600 - 70 * fakeZyklus[i-1]);
    }
    
    for (int i = 220; i < 270; ++i) //Farbverlaufs Hintergrund
  {
    stroke(255 - 255 * i/2500);
    line(200, i, 245, i);
  }
  textSize(16);
  fill(0);
  text(200, 198, 249);
  
  textSize(20);
   noFill();
   stroke(255.00f,0.00f,0.00f);
   strokeWeight(4);
   ellipse(900,265,240,120);
    strokeWeight(1);
   stroke(0); 
}

public void seite5()
{
  // Ten curves, each the sample divided by 0.1 * j + 1, show strong drift between cycles: j = 9
  // divides by 1.9. The yes/no dialog is drawn with the hover tests shifted by the translate.
  textSize(16);
  text("Wenn 10 Messkurven aufgenommen wurden, wirst du gefragt, ob du mit der Messung zufrieden bist:", 20,50);
  textSize(14);
  text("abgeschlossene Zyklen: " + 10 + "/" + 10, 800, 100);
   text("Konzentration: " + "0 ppm", 800, 120);
   text("Messpunkt: " + "50" + "/" + "50", 800, 140);
   
   translate(0,50);
   
   if(mouseX > 75 && mouseX < 175 && mouseY - translation > 125 && mouseY - translation < 175)
  {
    fill(255);
  }
  else
  {
    fill(220);
  }
  
  textSize(16);
  rect(75, 25, 100, 50);
  fill(0);
  text("Messung \n starten",91,45);
  Koordinatenkreuz();
  translate(0,-50);
  
  for( int j = 0; j < 10; j++)
  {
    for(int i = 1; i < 50; i++)
      {
          line(250 + 10 * i, 450 - 70 * fakeZyklus[i] / (0.1f * j + 1 ), 250 + 10 * (i-1), 450 - 70 * fakeZyklus[i-1] / (0.1f * j + 1));
    }
  }
    
    for (int i = 70; i < 120; ++i) //Farbverlaufs Hintergrund
  {
    stroke(255 - 255 * i/2500);
    line(200, i, 245, i);
  }
  textSize(16);
  fill(0);
  text(200, 198, 99);
  
  textSize(20);
   stroke(0); 
   
   translate(0,60);
   fill(255);
   stroke(0);
   rect(200,450,600,100);
   rect(350,500,100,40);
   rect(550,500,100,40);
   fill(0);
   textSize(30);
   
    if(mouseX > 350 && mouseX < 450 && mouseY - translation > 560 && mouseY - translation < 600)
  {
    fill(255);
  }
  else
  {
    fill(220);
  }
   rect(350,500,100,40);
   
   if(mouseX > 550 && mouseX < 650 && mouseY - translation > 560 && mouseY - translation < 600)
  {
    fill(255);
  }
  else
  {
    fill(220);
  }
   rect(550,500,100,40);
   
   fill(0);
   textSize(30);
   text("Bist du mit der Messung zufrieden?",250,483);
   text("Ja", 390, 530);
   text("Nein", 570, 530);
   
   noFill();
   stroke(255.00f,0.00f,0.00f);
   strokeWeight(3);
   ellipse(500,500,750,100);
    strokeWeight(1);
   
   translate(0,-60);
   
 stroke(0);
   textSize(20);
}

public void seite6()
{
  // Same drifting curves, with the 'Nein' button circled and an explanation of why drift leads to
  // repeating.
  textSize(16);
  text("Wenn 10 Messkurven aufgenommen wurden, wirst du gefragt, ob du mit der Messung zufrieden bist:", 20,50);
  textSize(14);
  text("abgeschlossene Zyklen: " + 10 + "/" + 10, 800, 100);
   text("Konzentration: " + "0 ppm", 800, 120);
   text("Messpunkt: " + "50" + "/" + "50", 800, 140);
   
   translate(0,50);
   
   if(mouseX > 75 && mouseX < 175 && mouseY - translation > 75 && mouseY - translation < 125)
  {
    fill(255);
  }
  else
  {
    fill(220);
  }
  
  textSize(16);
  rect(75, 25, 100, 50);
  fill(0);
  text("Messung \n starten",91,45);
  Koordinatenkreuz();
  translate(0,-50);
  strokeWeight(1);
   for( int j = 0; j < 10; j++)
  {
    for(int i = 1; i < 50; i++)
      {
          line(250 + 10 * i, 450 - 70 * fakeZyklus[i] / (0.1f * j + 1 ), 250 + 10 * (i-1), 450 - 70 * fakeZyklus[i-1] / (0.1f * j + 1));
    }
  }
  
  strokeWeight(1);
     
    
    for (int i = 70; i < 120; ++i) //Farbverlaufs Hintergrund
  {
    stroke(255 - 255 * i/2500);
    line(200, i, 245, i);
  }
  textSize(16);
  fill(0);
  text(200, 198, 99);
  
  textSize(20);
   stroke(0); 
   
   translate(0,60);
   fill(255);
   stroke(0);
   rect(200,450,600,100);
   rect(350,500,100,40);
   rect(550,500,100,40);
   fill(0);
   textSize(30);
   
    if(mouseX > 350 && mouseX < 450 && mouseY - translation > 560 && mouseY - translation < 600)
  {
    fill(255);
  }
  else
  {
    fill(220);
  }
   rect(350,500,100,40);
   
   if(mouseX > 550 && mouseX < 650 && mouseY - translation > 560 && mouseY - translation < 600)
  {
    fill(255);
  }
  else
  {
    fill(220);
  }
   rect(550,500,100,40);
   
   fill(0);
   textSize(30);
   text("Bist du mit der Messung zufrieden?",250,483);
   text("Ja", 390, 530);
   text("Nein", 570, 530);
   
   translate(0,-60);
   
   textSize(16);
   noFill();
   strokeWeight(4);
   stroke(255.00f,0.00f,0.00f);
   ellipse(600,580,120,60);
   
   
   
   fill(0);
   strokeWeight(1);
   
   fill(255);
   stroke(0);
   rect(150,640,700,110);
   fill(0);
   noStroke();
   text("Das Ethanol braucht eine gewisse Zeit bis es sich gleichmäßig in der Messkammer ver-\n" +
   "teilt hat. In dieser Zeit ändert sich das Messignal noch deutlich (siehe oben).\n" +
   "Wenn du auf 'Nein' klickst, werden die Messkurven der aktuellen Konzentration gelöscht,\n" +
   "und erneut 10 Zyklen aufgenommen.",160,662);
   
   textSize(20);
   stroke(0); 
}

public void seite7()
{
  // Five cycles, each divided by 0.05 * j + 1, with the repeat button circled as the earlier way
  // out.
  textSize(16);
  text("Wenn 10 Messkurven aufgenommen wurden, wirst du gefragt, ob du mit der Messung zufrieden bist:", 20,50);
  textSize(14);
  text("abgeschlossene Zyklen: " + 5 + "/" + 10, 800, 100);
   text("Konzentration: " + "0 ppm", 800, 120);
   text("Messpunkt: " + "50" + "/" + "50", 800, 140);
   
   translate(0,50);
   
   if(mouseX > 75 && mouseX < 175 && mouseY - translation > 75 && mouseY - translation < 125)
  {
    fill(255);
  }
  else
  {
    fill(220);
  }
  
  textSize(16);
  rect(75, 25, 100, 50);
  fill(0);
  text("Messung \n starten",91,45);
  Koordinatenkreuz();
  translate(0,-50);
  
   for( int j = 0; j < 5; j++)
  {
    for(int i = 1; i < 50; i++)
      {
          line(250 + 10 * i, 450 - 70 * fakeZyklus[i] / (0.05f * j + 1 ), 250 + 10 * (i-1), 450 - 70 * fakeZyklus[i-1] / (0.05f * j + 1));
    }
  }
    
    for (int i = 70; i < 120; ++i) //Farbverlaufs Hintergrund
  {
    stroke(255 - 255 * i/2500);
    line(200, i, 245, i);
  }
  textSize(16);
  fill(0);
  text(200, 198, 99);
  
  textSize(20);
   stroke(0); 
   
   translate(0,60);
   fill(255);
   stroke(0);
   rect(200,450,600,100);
   rect(350,500,100,40);
   rect(550,500,100,40);
   fill(0);
   textSize(30);
   
    if(mouseX > 350 && mouseX < 450 && mouseY - translation > 560 && mouseY - translation < 600)
  {
    fill(255);
  }
  else
  {
    fill(220);
  }
   rect(350,500,100,40);
   
   if(mouseX > 550 && mouseX < 650 && mouseY - translation > 560 && mouseY - translation < 600)
  {
    fill(255);
  }
  else
  {
    fill(220);
  }
   rect(550,500,100,40);
   
   fill(0);
   textSize(30);
   text("Bist du mit der Messung zufrieden?",250,483);
   text("Ja", 390, 530);
   text("Nein", 570, 530);
   
   translate(0,-60);
   
   textSize(16);
   
   fill(255);
   stroke(0);
   rect(150,640,700,110);
   fill(0);
   noStroke();
   text("Wenn du bereits nach wenigen Zyklen merkst, dass das Ethanol sich noch nicht gleich-\n" +
   "mäßig verteilt hat, kannst auch direkt auf 'Messung wiederholen' klicken.\n" +
   "Auch dann werden die Zyklen dieser Konzentration gelöscht, und die 10 Zyklen starten\n" +
   "erneut.", 160, 662);
   
   
   stroke(0);
   if(mouseX > 810 && mouseX < 930 && mouseY > 400 && mouseY < 450)
  {
    fill(255);
  }
  else
  {
    fill(220);
  }
 rect(810,400,120,50);
 fill(0);
 text("  Messung\nwiederholen",825,418);
 noFill();
  strokeWeight(4);
   stroke(255.00f,0.00f,0.00f);
   ellipse(870,425,120,60); 
 strokeWeight(1);
 textSize(20);
  stroke(0); 
}

public void seite8()
{
  // Ten cycles divided by only 0.003 * j + 1, so at most 1.027, look almost identical; this page
  // circles 'Ja'.
  textSize(16);
  text("Wenn 10 Messkurven aufgenommen wurden, wirst du gefragt, ob du mit der Messung zufrieden bist:", 20,50);
  textSize(14);
  text("abgeschlossene Zyklen: " + 10 + "/" + 10, 800, 100);
   text("Konzentration: " + "0 ppm", 800, 120);
   text("Messpunkt: " + "50" + "/" + "50", 800, 140);
   
   translate(0,50);
   
   if(mouseX > 75 && mouseX < 175 && mouseY - translation > 75 && mouseY - translation < 125)
  {
    fill(255);
  }
  else
  {
    fill(220);
  }
  
  textSize(16);
  rect(75, 25, 100, 50);
  fill(0);
  text("Messung \n starten",91,45);
  Koordinatenkreuz();
  translate(0,-50);
  
   for( int j = 0; j < 10; j++)
  {
    for(int i = 1; i < 50; i++)
      {
          line(250 + 10 * i, 450 - 70 * fakeZyklus[i] / (0.003f * j + 1 ), 250 + 10 * (i-1), 450 - 70 * fakeZyklus[i-1] / (0.003f * j + 1));
    }
  }
    
    for (int i = 70; i < 120; ++i) //Farbverlaufs Hintergrund
  {
    stroke(255 - 255 * i/2500);
    line(200, i, 245, i);
  }
  textSize(16);
  fill(0);
  text(200, 198, 99);
  
  textSize(20);
   stroke(0); 
   
   translate(0,60);
   fill(255);
   stroke(0);
   rect(200,450,600,100);
   rect(350,500,100,40);
   rect(550,500,100,40);
   fill(0);
   textSize(30);
   
    if(mouseX > 350 && mouseX < 450 && mouseY - translation > 560 && mouseY - translation < 600)
  {
    fill(255);
  }
  else
  {
    fill(220);
  }
   rect(350,500,100,40);
   
   if(mouseX > 550 && mouseX < 650 && mouseY - translation > 560 && mouseY - translation < 600)
  {
    fill(255);
  }
  else
  {
    fill(220);
  }
   rect(550,500,100,40);
   
   fill(0);
   textSize(30);
   text("Bist du mit der Messung zufrieden?",250,483);
   text("Ja", 390, 530);
   text("Nein", 570, 530);
   
   translate(0,-60);
   
   textSize(16);
   noFill();
   strokeWeight(4);
   stroke(255.00f,0.00f,0.00f);
   ellipse(400,580,120,60);
   
   
   
   fill(0);
   strokeWeight(1);
   
   fill(255);
   stroke(0);
   rect(150,640,700,85);
   fill(0);
   noStroke();
   text("Wenn die Messkurven sich nicht stark unterscheiden, hat sich das Ethanol gleich-\n" +
   "mäßig verteilt. In diesem Fall kannst du auf 'Ja' klicken. Dann wirst du aufgefordert die\n" +
   "Ethanol-Konzentration zu erhöhen.",160,662);
   
    stroke(0);
   if(mouseX > 810 && mouseX < 930 && mouseY > 400 && mouseY < 450)
  {
    fill(255);
  }
  else
  {
    fill(220);
  }
 rect(810,400,120,50);
 fill(0);
 text("  Messung\nwiederholen",825,418);
 
   textSize(20);
  stroke(0);  
}

public void seite9()
{
   // Five curves, each the sample divided by j + 1, stand for the averaged curves of five
   // concentrations in the live colours.
   textSize(16);
  text("Der Durchschnitt der Signale einer Konzentration wird farbig dargestellt:", 20,50);
  textSize(14);
  text("abgeschlossene Zyklen: " + 10 + "/" + 10, 800, 100);
   text("Konzentration: " + "40 ppm", 800, 120);
   text("Messpunkt: " + "50" + "/" + "50", 800, 140);
   
   translate(0,50);
   
   if(mouseX > 75 && mouseX < 175 && mouseY - translation > 125 && mouseY - translation < 175)
  {
    fill(255);
  }
  else
  {
    fill(220);
  }
  
  textSize(16);
  rect(75, 25, 100, 50);
  fill(0);
  text("Messung \n starten",91,45);
  Koordinatenkreuz();
  translate(0,-50);
  
  strokeWeight(3);
   for( int j = 0; j < 5; j++)
  {
    for(int i = 1; i < 50; i++)
      {
      if(j == 0)
      {
         stroke(255.00f, 0, 0);
      }
      else if(j == 1)
      {
        stroke(0, 200.00f, 0);
      }
      else if(j == 2)
      {
        stroke(255.00f, 0, 255.00f);
      }
      else if(j == 3)
      {
        stroke(255.00f, 255.00f, 0);
      }
      else if(j == 4)
      {
        stroke(0, 255.00f ,255.00f);
      }
          line(250 + 10 * i, 450 - 70 * fakeZyklus[i] / (j + 1) , 250 + 10 * (i-1), 450 - 70 * fakeZyklus[i-1] / (j + 1));
      }
    }
    
    fill(255.00f, 0, 0);
    text("0 ppm",810,200);
    fill(0, 200.00f, 0);
    text("10 ppm",810,220);
    fill(255.00f, 0, 255.00f);
    text("20 ppm",810,240);
    fill(255.00f, 255.00f, 0);
    text("30 ppm",810,260);
    fill(0, 255.00f ,255.00f);
    text("40 ppm",810,280);
  
  strokeWeight(1); 
    for (int i = 70; i < 120; ++i) //Farbverlaufs Hintergrund
  {
    stroke(255 - 255 * i/2500);
    line(200, i, 245, i);
  }
  textSize(16);
  fill(0);
  text(200, 198, 99);
  
  textSize(20);
   stroke(0); 
   
   
   
 
   textSize(20);
}

public void seite10()
{
  // Repeats the five curves and draws the feature buttons with the windows of whichever features
  // page 10's clicks have turned on.
  textSize(20);
   textSize(14);
  text("abgeschlossene Zyklen: " + 10 + "/" + 10, 800, 100);
   text("Konzentration: " + "40 ppm", 800, 120);
   text("Messpunkt: " + "50" + "/" + "50", 800, 140);
   
   translate(0,50);
   
   if(mouseX > 75 && mouseX < 175 && mouseY - translation > 75 && mouseY - translation < 125)
  {
    fill(255);
  }
  else
  {
    fill(220);
  }
   textSize(16);
  rect(75, 25, 100, 50);
  fill(0);
  text("Messung \n starten",91,45);
  Koordinatenkreuz();
  translate(0,-50);
  
  strokeWeight(3);
   for( int j = 0; j < 5; j++)
  {
    for(int i = 1; i < 50; i++)
      {
      if(j == 0)
      {
         stroke(255.00f, 0, 0);
      }
      else if(j == 1)
      {
        stroke(0, 200.00f, 0);
      }
      else if(j == 2)
      {
        stroke(255.00f, 0, 255.00f);
      }
      else if(j == 3)
      {
        stroke(255.00f, 255.00f, 0);
      }
      else if(j == 4)
      {
        stroke(0, 255.00f ,255.00f);
      }
          line(250 + 10 * i, 450 - 70 * fakeZyklus[i] / (j + 1) , 250 + 10 * (i-1), 450 - 70 * fakeZyklus[i-1] / (j + 1));
      }
    }
    
    fill(255.00f, 0, 0);
    text("0 ppm",810,200);
    fill(0, 200.00f, 0);
    text("10 ppm",810,220);
    fill(255.00f, 0, 255.00f);
    text("20 ppm",810,240);
    fill(255.00f, 255.00f, 0);
    text("30 ppm",810,260);
    fill(0, 255.00f ,255.00f);
    text("40 ppm",810,280);
  strokeWeight(1); 
    for (int i = 70; i < 120; ++i) //Farbverlaufs Hintergrund
  {
    stroke(255 - 255 * i/2500);
    line(200, i, 245, i);
  }
  
  textSize(16);
  fill(0);
  text(200, 198, 99);
  
  stroke(0);
  translate(0,50);
  
  fill(255);
  rect(10,475,1015,190);
  
  fill(0);
  text("Wenn 5 verschiedene Konzentrationen aufgenommen wurden, hast du die Aufgabe 2 Merkmale der Kurven zu bestim-\n"+
  "men. Dazu stehen dir Maximum, Minimum, Mittelwert und Steigung innerhalb eines Intervalls zur Auswahl.\n"+
  "Klicke auf die jeweiligen Buttons (links) und wähle 2 Merkmale aus. Wenn du mit der Maus in das Intervall klickst, kanns du es\n"+
  "verschieben. Durch erneutes Klicken auf den Button wählst du das Merkmal ab.\n\n"+
  "Wenn du genau 2 Merkmale ausgewählt hast erscheint ein Button. Wenn du zufrieden bist, kommst du mit einem Klick darauf\n"+
  "weiter.",20,500);
  
  
  textSize(20);
  text("Merkmale",75,120);
  stroke(0);
 if(mouseX > 75 && mouseX < 175 && mouseY - translation > 195 && mouseY - translation < 245)
 {
  fill(0.00f,0.00f,255.00f,20.00f);
 }
  else
 {
  fill(100.00f,100.00f,255.00f,220.00f);
 }
 
 rect(75, 145, 100, 50);
 
 if(mouseX > 75 && mouseX < 175 && mouseY - translation > 270 && mouseY - translation < 320)
 {
  fill(255.00f,100.00f,100.00f,20.00f);
 }
  else
 {
  fill(255.00f,0,0,220);
 }
 
 rect(75, 220, 100, 50);
 
 if(mouseX > 75 && mouseX < 175 && mouseY - translation > 345 && mouseY - translation < 395)
 {
  fill(255.00f,255.00f,0.00f,20.00f);
 }
  else
 {
  fill(255.00f,255.00f,0.00f,220.00f);
 }
 
 rect(75, 295, 100, 50);
 
 if(mouseX > 75 && mouseX < 175 && mouseY - translation > 420 && mouseY - translation < 470)
 {
  fill(0.00f,255.00f,0.00f,20.00f);
 }
  else
 {
  fill(0.00f,255.00f,0.00f,220.00f);
 }
 
 rect(75, 370, 100, 50);
 
 fill(0);
  textSize(16);
 text("Maximum",87,175);
 text("Minimum",87,250);
 text("Steigung",90,325);
 text("Mittelwert",87,400);
 
  textSize(20);
 if(SteigAktiv)
 {
   Steigung();
 }
 
 if(MWAktiv)
 {
   Mittelwert();
 }
 
 if(MaxAktiv)
 {
   Maximum();
 }
 
 if(MinAktiv)
 {
   Minimum();
 }
 
 translate(0,-50);
}

public void seite11()
{
  // Adds two example scatter panels for maximum and slope, one column per concentration plus an
  // unknown column.
  textSize(20);
   textSize(14);
  text("abgeschlossene Zyklen: " + 10 + "/" + 10, 800, 100);
   text("Konzentration: " + "40 ppm", 800, 120);
   text("Messpunkt: " + "50" + "/" + "50", 800, 140);
   
   translate(0,50);
   
   if(mouseX > 75 && mouseX < 175 && mouseY - translation > 75 && mouseY - translation < 125)
  {
    fill(255);
  }
  else
  {
    fill(220);
  }
  
  textSize(16);
  rect(75, 25, 100, 50);
  fill(0);
  text("Messung \n starten",91,45);
  Koordinatenkreuz();
  translate(0,-50);
  
  strokeWeight(3);
   for( int j = 0; j < 5; j++)
  {
    for(int i = 1; i < 50; i++)
      {
      if(j == 0)
      {
         stroke(255.00f, 0, 0);
      }
      else if(j == 1)
      {
        stroke(0, 200.00f, 0);
      }
      else if(j == 2)
      {
        stroke(255.00f, 0, 255.00f);
      }
      else if(j == 3)
      {
        stroke(255.00f, 255.00f, 0);
      }
      else if(j == 4)
      {
        stroke(0, 255.00f ,255.00f);
      }
          line(250 + 10 * i, 450 - 70 * fakeZyklus[i] / (j + 1) , 250 + 10 * (i-1), 450 - 70 * fakeZyklus[i-1] / (j + 1));
      }
    }
    
    fill(255.00f, 0, 0);
    text("0 ppm",810,200);
    fill(0, 200.00f, 0);
    text("10 ppm",810,220);
    fill(255.00f, 0, 255.00f);
    text("20 ppm",810,240);
    fill(255.00f, 255.00f, 0);
    text("30 ppm",810,260);
    fill(0, 255.00f ,255.00f);
    text("40 ppm",810,280);
  strokeWeight(1); 
    for (int i = 70; i < 120; ++i) //Farbverlaufs Hintergrund
  {
    stroke(255 - 255 * i/2500);
    line(200, i, 245, i);
  }
  
  textSize(16);
  fill(0);
  text(200, 198, 99);
  
  stroke(0);
  translate(0,50);
  
  fill(255);
  rect(210,460,580,30);
  
  fill(0);
  text("Du kannst dir die Merkmale, auch in dem unteren Graphen anschauen.",220,480);
  
  
  textSize(20);
  text("Merkmale",75,120);
  stroke(0);
 if(mouseX > 75 && mouseX < 175 && mouseY - translation > 195 && mouseY - translation < 245)
 {
  fill(0.00f,0.00f,255.00f,20.00f);
 }
  else
 {
  fill(100.00f,100.00f,255.00f,220.00f);
 }
 
 rect(75, 145, 100, 50);
 
 if(mouseX > 75 && mouseX < 175 && mouseY - translation > 270 && mouseY - translation < 320)
 {
  fill(255.00f,100.00f,100.00f,20.00f);
 }
  else
 {
  fill(255.00f,0,0,220);
 }
 
 rect(75, 220, 100, 50);
 
 if(mouseX > 75 && mouseX < 175 && mouseY - translation > 345 && mouseY - translation < 395)
 {
  fill(255.00f,255.00f,0.00f,20.00f);
 }
  else
 {
  fill(255.00f,255.00f,0.00f,220.00f);
 }
 
 rect(75, 295, 100, 50);
 
 if(mouseX > 75 && mouseX < 175 && mouseY - translation > 420 && mouseY - translation < 470)
 {
  fill(0.00f,255.00f,0.00f,20.00f);
 }
  else
 {
  fill(0.00f,255.00f,0.00f,220.00f);
 }
 
 rect(75, 370, 100, 50);
 
 fill(0);
 textSize(16);
 text("Maximum",87,175);
 text("Minimum",87,250);
 text("Steigung",90,325);
 text("Mittelwert",87,400);
 
  textSize(20);
 if(SteigAktiv)
 {
   Steigung();
 }
 
 if(MWAktiv)
 {
   Mittelwert();
 }
 
 if(MaxAktiv)
 {
   Maximum();
 }
 
 if(MinAktiv)
 {
   Minimum();
 }
 
 
 fill(0);
 text("Maximum",230,520);
 text("Steigung",635,520);
 
 fill(255);
  
 rect(125,525,300,200);
 rect(525,525,300,200);
 fill(100.00f,100.00f,255.00f, 50.00f);
 rect(125,525,300,200);
 fill(255.00f,255.00f,0.00f, 50.00f);
 rect(525,525,300,200);
 
 stroke(0);
 line(125,525,125,730);
 line(120,725,400,725);
 
 for(int i = 0; i < 5; i++)
 {
   line(175 + 50 * i,525,175 + 50 * i,730);
   line(575 + 50 * i,525,575 + 50 * i,730);
 }
 
  line(625,525,625,730);
 line(620,725,800,725);
 
 textSize(12);
 fill(0);
 text("0 ppm",130,740);
 text("10 ppm",180,740);
  text("20 ppm",230,740);
   text("30 ppm",280,740);
    text("40 ppm",330,740);
   text("?? ppm",380,740);
     text("0 ppm",530,740);
 text("10 ppm",580,740);
  text("20 ppm",630,740);
   text("30 ppm",680,740);
    text("40 ppm",730,740);
   text("?? ppm",780,740);
 
 textSize(20);
 
 translate(0,-50);
 
 // Overwrites the shared window positions on every frame this page is drawn; Speichern and
 // mouseDragged use the same fields.
 GrenzeMaximumLinks = 10;
 GrenzeSteigungLinks = 30;
  noStroke();
  // Maximum dots are spread over 10 px vertically and slope dots over 0.9 px (0.1 * 9),
  // illustrating a scattered versus a tight feature.
  for(int i = 0; i < 10; i++)
 {
   
  fill(255.00f,0,0,100);
 ellipse(150,610 + i,10,10);
 ellipse(550,740 + 0.1f * i,10,10);
 
 
 fill(0.00f,200.00f,0.00f,100);
 ellipse(200,660 + i,10,10);
 ellipse(600,690 + 0.1f * i,10,10);
 
 
 fill(255.00f,0.00f,255.00f,100);
 ellipse(250,695 + i,10,10);
 ellipse(650,660 + 0.1f * i,10,10);
 
 
 fill(255.00f,255.00f,0.00f,100);
 ellipse(300,710 + i,10,10);
 ellipse(700,630 + 0.1f * i,10,10);
 
 
 fill(0.00f,255.00f,255.00f,100);
 ellipse(350,720 + i,10,10);
 ellipse(750,610 + 0.1f * i,10,10);
 }
 
 
  stroke(0);
}

public void seite12()
{
  // Like page 11, adding a black 'unknown' curve (sample / 2.7) and circled unknown points in both
  // panels.
  textSize(20);
   textSize(14);
  text("abgeschlossene Zyklen: " + 10 + "/" + 10, 800, 100);
   text("Konzentration: " + "40 ppm", 800, 120);
   text("Messpunkt: " + "50" + "/" + "50", 800, 140);
   
   translate(0,50);
   
   if(mouseX > 75 && mouseX < 175 && mouseY - translation > 75 && mouseY - translation < 125)
  {
    fill(255);
  }
  else
  {
    fill(220);
  }
  
  textSize(16);
  rect(75, 25, 100, 50);
  fill(0);
  text("Messung \n starten",91,45);
  Koordinatenkreuz();
  translate(0,-50);
  
  strokeWeight(3);
   for( int j = 0; j < 5; j++)
  {
    for(int i = 1; i < 50; i++)
      {
      if(j == 0)
      {
         stroke(255.00f, 0, 0);
      }
      else if(j == 1)
      {
        stroke(0, 200.00f, 0);
      }
      else if(j == 2)
      {
        stroke(255.00f, 0, 255.00f);
      }
      else if(j == 3)
      {
        stroke(255.00f, 255.00f, 0);
      }
      else if(j == 4)
      {
        stroke(0, 255.00f ,255.00f);
      }
          line(250 + 10 * i, 450 - 70 * fakeZyklus[i] / (j + 1) , 250 + 10 * (i-1), 450 - 70 * fakeZyklus[i-1] / (j + 1));
      }
    }
    
    for(int i = 1; i < 50; i++)
      {
          stroke(0);
          line(250 + 10 * i, 450 - 70 * fakeZyklus[i] / (2.7f) , 250 + 10 * (i-1), 450 - 70 * fakeZyklus[i-1] / (2.7f));
      }
    
    fill(255.00f, 0, 0);
    text("0 ppm",810,200);
    fill(0, 200.00f, 0);
    text("10 ppm",810,220);
    fill(255.00f, 0, 255.00f);
    text("20 ppm",810,240);
    fill(255.00f, 255.00f, 0);
    text("30 ppm",810,260);
    fill(0, 255.00f ,255.00f);
    text("40 ppm",810,280);
    fill(0);
    text("?? ppm",810,300);
  strokeWeight(1); 
    for (int i = 70; i < 120; ++i) //Farbverlaufs Hintergrund
  {
    stroke(255 - 255 * i/2500);
    line(200, i, 245, i);
  }
  
  textSize(16);
  fill(0);
  text(200, 198, 99);
  
  stroke(0);
  translate(0,50);
  
  fill(255);
  rect(10,460,1020,85);
  
  fill(0);
  text("Nachdem du alle Trainingsdaten aufgenommen hast, werden wir ein mathematisches Modell erstellen, das uns, bei gegebenen\n" +
"Merkmalen, eine Vorhersage für die Konzentration liefert. Das Modell werden wir dann an einer unbekannten Konzentration\n" +
"testen, indem wir erneut Merkmale aufnehmen.",20,480);
  
  
  textSize(20);
  text("Merkmale",75,120);
  stroke(0);
 if(mouseX > 75 && mouseX < 175 && mouseY - translation > 195 && mouseY - translation < 245)
 {
  fill(0.00f,0.00f,255.00f,20.00f);
 }
  else
 {
  fill(100.00f,100.00f,255.00f,220.00f);
 }
 
 rect(75, 145, 100, 50);
 
 if(mouseX > 75 && mouseX < 175 && mouseY - translation > 270 && mouseY - translation < 320)
 {
  fill(255.00f,100.00f,100.00f,20.00f);
 }
  else
 {
  fill(255.00f,0,0,220);
 }
 
 rect(75, 220, 100, 50);
 
 if(mouseX > 75 && mouseX < 175 && mouseY - translation > 345 && mouseY - translation < 395)
 {
  fill(255.00f,255.00f,0.00f,20.00f);
 }
  else
 {
  fill(255.00f,255.00f,0.00f,220.00f);
 }
 
 rect(75, 295, 100, 50);
 
 if(mouseX > 75 && mouseX < 175 && mouseY - translation > 420 && mouseY - translation < 470)
 {
  fill(0.00f,255.00f,0.00f,20.00f);
 }
  else
 {
  fill(0.00f,255.00f,0.00f,220.00f);
 }
 
 rect(75, 370, 100, 50);
 
 fill(0);
  textSize(16);
 text("Maximum",87,175);
 text("Minimum",87,250);
 text("Steigung",90,325);
 text("Mittelwert",87,400);
 
  textSize(20);
 if(SteigAktiv)
 {
   Steigung();
 }
 
 if(MWAktiv)
 {
   Mittelwert();
 }
 
 if(MaxAktiv)
 {
   Maximum();
 }
 
 if(MinAktiv)
 {
   Minimum();
 }
 
 translate(0,50);
 
 fill(0);
 text("Maximum",230,520);
 text("Steigung",635,520);
 
 fill(255);
  
 rect(125,525,300,200);
 rect(525,525,300,200);
 fill(100.00f,100.00f,255.00f, 50.00f);
 rect(125,525,300,200);
 fill(255.00f,255.00f,0.00f, 50.00f);
 rect(525,525,300,200);
 
 stroke(0);
 line(125,525,125,730);
 line(120,725,400,725);
 
 for(int i = 0; i < 5; i++)
 {
   line(175 + 50 * i,525,175 + 50 * i,730);
   line(575 + 50 * i,525,575 + 50 * i,730);
 }
 
  line(625,525,625,730);
 line(620,725,800,725);
 
 textSize(12);
 fill(0);
 text("0 ppm",130,740);
 text("10 ppm",180,740);
  text("20 ppm",230,740);
   text("30 ppm",280,740);
    text("40 ppm",330,740);
   text("?? ppm",380,740);
     text("0 ppm",530,740);
 text("10 ppm",580,740);
  text("20 ppm",630,740);
   text("30 ppm",680,740);
    text("40 ppm",730,740);
   text("?? ppm",780,740);
 
 textSize(20);
 
 translate(0,-50);
 
 GrenzeMaximumLinks = 10;
 GrenzeSteigungLinks = 30;
  noStroke();
  for(int i = 0; i < 10; i++)
 {
   
  fill(255.00f,0,0,100);
 ellipse(150,610 + i,10,10);
 ellipse(550,740 + 0.1f * i,10,10);
 
 
 fill(0.00f,200.00f,0.00f,100);
 ellipse(200,660 + i,10,10);
 ellipse(600,690 + 0.1f * i,10,10);
 
 
 fill(255.00f,0.00f,255.00f,100);
 ellipse(250,695 + i,10,10);
 ellipse(650,660 + 0.1f * i,10,10);
 
 
 fill(255.00f,255.00f,0.00f,100);
 ellipse(300,710 + i,10,10);
 ellipse(700,630 + 0.1f * i,10,10);
 
 
 fill(0.00f,255.00f,255.00f,100);
 ellipse(350,720 + i,10,10);
 ellipse(750,610 + 0.1f * i,10,10);
 }
 
 fill(0,100);
 ellipse(400,670,10,10);
 
 ellipse(800,660,10,10);
 noFill();
    stroke(255.00f,0.00f,0.00f);
   strokeWeight(4);
   ellipse(840,250,90,50);
   
   ellipse(400,670,30,30);
   ellipse(800,660,30,30); 
   stroke(0);
   strokeWeight(1);
}

public void seite13()
{
   // Final tutorial page: centred text only.
   textSize(20);
  textAlign(CENTER);
  text("Du kannst nun zur echten Messung. Wenn du während des Versuchs Fragen hast, stehen dir die Betreuer\n" +
  "zur Verfügung.",525,300);
 textAlign(1);
}

/**
 * Set when the last concentration is accepted; from then on draw() overlays the feature windows
 * each frame.
 */
boolean auswertung = false;

/**
 * Draws the end-of-concentration dialog: yes/no buttons, or the injection prompt with 'weiter'
 * once Aufforderung is set.
 */
public void Zufrieden()
{
  pushMatrix();
  fill(255);
  stroke(0);
  rect(200,500,600,100);
  rect(350,550,100,40);
   rect(550,550,100,40);
  fill(0);
  textSize(30);
  
  if(aktuelleKonzentration < anzahlKonzentrationen+ 1 )
  {
    fill(255);
  stroke(0);
  rect(200,500,600,150);
  
   if(!Aufforderung)
  {
    if(mouseX > 350 && mouseX < 450 && mouseY - translation > 550 && mouseY - translation < 590)
    {
      fill(255);
    }
    else
    {
      fill(220);
    }
     rect(350,550,100,40);
      
      if(mouseX > 550 && mouseX < 650 && mouseY - translation > 550 && mouseY - translation < 590)
    {
      fill(255);
    }
    else
    {
      fill(220);
    }
    rect(550,550,100,40);
  }
  else
  {
    if(mouseX > 450 && mouseX < 550 && mouseY - translation > 600 && mouseY - translation < 640)
    {
      fill(255);
    }
    else
    {
      fill(220);
    }
     rect(450,600,100,40);
  }
  
  
   
  fill(0);
  textSize(30);
  if(!Aufforderung)
  {
    text("Bist du mit der Messung zufrieden?",250,533);
   text("Ja", 390, 580);
   text("Nein", 570, 580);
  }
  else if(aktuelleKonzentration != anzahlKonzentrationen -1)
  {
    textSize(20);
    if(aktuelleKonzentration == 0)
    {
       // Injected volume = (next target − current concentration) / ppmProMlWert, shown with two
       // decimals and a decimal comma. For example, 10 → 20 ppm at 5 ppm/ml gives 2,00 ml.
       float temp = Konzentration1Wert / ppmProMlWert;
       String temp2 = nf(temp , 0, 2);
       String temp3 = nf(Konzentration1Wert);
       text("Spritze nun " + temp2.replace('.',',') + "ml in die Messkammer, um eine Konzen-\ntration von " + temp3.replace('.',',') + " ppm zu erhalten." , 220, 533); 
    }
    if(aktuelleKonzentration == 1)
    {
      float temp0 = Konzentration2Wert - Konzentration1Wert;
       float temp = temp0 / ppmProMlWert;
       String temp2 = nf(temp , 0, 2);
       String temp3 = nf(Konzentration2Wert);
       text("Spritze nun " + temp2.replace('.',',') + "ml in die Messkammer, um eine Konzen-\ntration von " + temp3.replace('.',',') + " ppm zu erhalten." , 220, 533); 
    }
    if(aktuelleKonzentration == 2)
    {
      float temp0 = Konzentration3Wert - Konzentration2Wert;
       float temp = temp0 / ppmProMlWert;
       String temp2 = nf(temp , 0, 2);
       String temp3 = nf(Konzentration3Wert);
       text("Spritze nun " + temp2.replace('.',',') + " ml in die Messkammer, um eine Konzen-\ntration von " + temp3.replace('.',',') + " ppm zu erhalten." , 220, 533); 
    }
    if(aktuelleKonzentration == 3)
    {
      // The last step always tops up to the fixed 40 ppm.
      float temp0 = 40 - Konzentration3Wert;
       float temp = temp0 / ppmProMlWert;
       String temp2 = nf(temp , 0, 2);
       text("Spritze nun " + temp2.replace('.',',') + " ml in die Messkammer, um eine Konzen-\ntration von 40 ppm zu erhalten." , 220, 533); 
    }
   
    textSize(26);
    text("weiter", 465, 630);
  }
  }
  
  textSize(14);
  
  // 'Nein' is handled here on mousePressed rather than in mouseReleased. It zeroes the current
  // concentration's rows and restarts its cycles on every frame the button is held.
  if(mousePressed && mouseX > 550 && mouseX < 650 && mouseY - translation > 550 && mouseY - translation < 590)
  {
      aktuellerZyklus = 0;
    wait = true;
    myPort.clear();
    
    for (int i = aktuelleKonzentration * anzahlZyklen; i < aktuelleKonzentration * anzahlZyklen + anzahlZyklen; i++)
    {
      for (int j = 0; j < 50; j++)
      {
        Messdaten[i][j] = 0;
      }
    }
  }
  popMatrix();
  
}

public void ErklaerungMerkmale()
{
  // Full-window grey overlay with the feature instructions until 'Verstanden' is clicked.
  if(erklaerung)
  {
    fill(200,220);
    noStroke();
    rect(0,0,width,height);
    fill(255);
    stroke(0);
    rect(50,150,950,335);
    
    fill(0);
    noStroke();
    textSize(20);
    text("Bestimme nun die Unterschiede zwischen den Kurven. Du hast die Auswahl zwischen Maxi-\n" +
    "mum, Minimum, Steigung und Mittelwert in verschiedenen Bereichen.", 60,180);
    text("Klicke mit der Maus auf die Buttons auf der linken Seite, um ein Merkmal auszuwählen. Du\n" +
    "kannst den Bereich, in dem diese Merkmale bestimmt werden, im Graphen verschieben,\n" +
    "indem du mit der Maus in diesen Bereich klickst und die Maus gedrückt hälst.", 60,270);
    text("Klickst du ein zweites Mal auf die linken Buttons wird deine Auswahl aufgehoben.", 60,380);
    text("Wähle zwei Merkmale aus. Anschließend erscheint ein 'weiter' Button, der dich wieder in\n" +
    "den Selbstlernkurs führt.", 60,430);
    
    fill(255);
    if(mouseX > 475 && mouseX < 625 && mouseY > 500 && mouseY < 550 )
    {
      fill(255);
    }
    else
    {
      fill(220);
    }
    stroke(0);
    rect(475, 500, 150, 50);
    fill(0);
    text("Verstanden", 495, 530);
  }
  else
  {
    // After the overlay, shows the feature preview and, with exactly two features, the 'weiter'
    // button that mouseReleased tests at content y 900–950.
    preview();
  
    if(mouseX > 475 && mouseX < 575 && mouseY - translation > 900 && mouseY - translation < 950)
   {
    fill(200);
   }
   else
   {
    fill(255);
   }
  
   if(anzahlMerkmale == 2 && !unbekannteKonzentration)
   {
     
     rect(475, 900, 100, 50);
     
     fill(0);
     
     text("weiter", 495, 930); 
   }
  }
  
}

/**
 * Draws two scatter panels for the chosen feature pair. Each concentration has a column at x 150 +
 * 60 * i, and the unknown concentration sits in the last column at x 450 or 850.
 */
public void preview()
{
  fill(255);
  rect(120,500,360,300);
  rect(520,500,360,300);
  
  if(unbekannteKonzentration)
              {
  fill(255);
  textSize(20);
  text("Merkmale der unbekannten Konzentration:",275,860);

  
              }
  
  
  float MerkmaleMaxMax = 0;
  float MerkmaleMinMax = 0;
  float MerkmaleMWMax = 0;
  float MerkmaleSlopeMax = 0;
  float MerkmaleSlopeMin = 1000000000.00f;
  
  // Axis tops come from feature values scaled by 1.115 to leave headroom above the points. Slope
  // keeps raw extremes because it is plotted between them.
  for(int i = 0; i < anzahlKonzentrationen; i++)
  {
    for(int j = 0; j < anzahlZyklen; j++)
    {
      if(MerkmalMaximum[i  * anzahlZyklen+ j] > MerkmaleMaxMax)
      {
        MerkmaleMaxMax = (MerkmalMaximum[i  * anzahlZyklen+ j]) * 1.115f;
      }  
      
      if(MerkmalMinimum[i  * anzahlZyklen+ j] > MerkmaleMinMax)
      {
        MerkmaleMinMax = (MerkmalMinimum[i  * anzahlZyklen+ j]) * 1.115f;
      }
      
      if(MerkmalMittelwert[i  * anzahlZyklen+ j] > MerkmaleMWMax)
      {
        MerkmaleMWMax = (MerkmalMittelwert[i  * anzahlZyklen+ j]) * 1.115f;
      }
      
      if(MerkmalSteigung[i  * anzahlZyklen+ j] > MerkmaleSlopeMax)
      {
        MerkmaleSlopeMax = (MerkmalSteigung[i  * anzahlZyklen+ j]);
      }
      
      if(MerkmalSteigung[i  * anzahlZyklen+ j] < MerkmaleSlopeMin)
      {
        MerkmaleSlopeMin = (MerkmalSteigung[i  * anzahlZyklen+ j]);
      }
      
    }
  }
  
  
  pushMatrix();
  translate(width/2, height/2);
  rotate(radians(270));
   fill(0);
   text("kΩ", -125, -420);
   text("0", -265, -420);
   stroke(200);
  line(10, - 405, 10, - 45);
  line(10, - 5, 10, 355);
   popMatrix();
   
   // Counts the non-slope features. The slope range is written on the right axis only when slope
   // is paired with exactly one of them.
   int anz = 0;
   
   if(MaxAktiv)
   {
     anz++;
   }
    if(MinAktiv)
   {
     anz++;
   }
    if(MWAktiv)
   {
     anz++;
   }
   
   if(SteigAktiv && anz == 1)
    {
    pushMatrix();
  translate(width/2, height/2);
  rotate(radians(270));
   
   
   fill(0);
  text("kΩ/Messpunkt", -160, -20);
  text(round(MerkmaleSlopeMax/1000), -10, -20); 
  text(round(MerkmaleSlopeMin/1000), -255, -20);
  stroke(200);
    line(-230, -5, -230, 355);
   popMatrix();
    }
   
   else
   {
     pushMatrix();
    translate(width/2, height/2);
    rotate(radians(270));
    fill(0);
    
    text("kΩ", -125, -20);
    text("0", -265, -20);
    popMatrix();
   }
   
   stroke(0);
   
   textAlign(CENTER);
   
   // Only the six exact pairs draw points; with more or fewer than two features only the empty
   // panels and labels appear.
   if(MaxAktiv && MinAktiv && !MWAktiv && !SteigAktiv)
   {
     
     
     pushMatrix();
     translate(width/2, height/2);
     rotate(radians(270));
   
   fill(0);
  text(round(MerkmaleMaxMax/1000),10, -420);
  text(round(MerkmaleMinMax/1000),10, -20);
  popMatrix();
  fill(0.00f,0.00f,255.00f,50.00f);
  rect(120,500,360,300);
  fill(255.00f,0,0,50);
  rect(520,500,360,300);
  
  fill(0);
  textSize(18);
  text("Maximum",295,485);
  text("Minimum",695,485);
   
     for(int i = 0; i < anzahlKonzentrationen; i++)
  {
    for(int j = 0; j < anzahlZyklen; j++)
    {
       noStroke();
       if(i == 0)
        {
          fill(255.00f, 0, 0, 100.00f);
        }
        else if(i == 1)
        {
          fill(0, 0, 255.00f, 100.00f);
        }
        else if(i == 2)
        {
          fill(0, 200.00f, 0.00f, 100.00f);
        }
         else if(i == 3)
        {
          fill(255.00f, 0, 255.00f, 100.00f);
        }
         else if(i == 4)
        {
          fill(255.00f, 255.00f, 0, 100.00f);
        }
      // y = 800 - 300 * value / top, so a value equal to the axis top sits at y 500, the panel's
      // upper edge, and 0 sits at its base.
      ellipse(150 + 60 * i,800 - 300 * MerkmalMaximum[i * anzahlZyklen + j] / MerkmaleMaxMax, 10, 10 );
      ellipse(550 + 60 * i,800 - 300 * MerkmalMinimum[i * anzahlZyklen + j] / MerkmaleMinMax, 10, 10 );
    }
  }
  if(unbekannteKonzentration)
     {
       fill(0,100);
      ellipse(450,800 - 300 * MerkmalMaximumUnbekannt / MerkmaleMaxMax ,10,10); 
      ellipse(850,800 - 300 * MerkmalMinimumUnbekannt / MerkmaleMinMax ,10,10);
      fill(255);
      text("Maximum: " + parseInt(MerkmalMaximumUnbekannt)/1000 + " kΩ", 500, 910);
      text("Minimum: " + parseInt(MerkmalMinimumUnbekannt)/1000 + " kΩ", 500, 940);
     }  
     
     //Max Slope  
   } 
   
   else if(MaxAktiv && SteigAktiv && !MWAktiv && !MinAktiv)
   {
     pushMatrix();
  translate(width/2, height/2);
  rotate(radians(270));
   
   fill(0);
  text(round(MerkmaleMaxMax/1000), 10, -420);
  
  popMatrix();
  fill(0.00f,0.00f,255.00f,50.00f);
  rect(120,500,360,300);
  fill(255.00f,255.00f,0,50);
  rect(520,500,360,300);
  
  fill(0);
  textSize(18);
  text("Maximum",295,485);
  text("Steigung",695,485);
   
     for(int i = 0; i < anzahlKonzentrationen; i++)
  {
    for(int j = 0; j < anzahlZyklen; j++)
    {
       noStroke();
       if(i == 0)
        {
          fill(255.00f, 0, 0, 100.00f);
        }
        else if(i == 1)
        {
          fill(0, 0, 255.00f, 100.00f);
        }
        else if(i == 2)
        {
          fill(0, 200.00f, 0.00f, 100.00f);
        }
         else if(i == 3)
        {
          fill(255.00f, 0, 255.00f, 100.00f);
        }
         else if(i == 4)
        {
          fill(255.00f, 255.00f, 0, 100.00f);
        }
      ellipse(150 + 60 * i,800 - 300 * MerkmalMaximum[i * anzahlZyklen + j] / MerkmaleMaxMax, 10, 10 );
      // Slope is normalised between its recorded minimum and maximum: the minimum lands at y 770
      // and the maximum at 530.
      ellipse(550 + 60 * i,770 - 240 * ((MerkmalSteigung[i * anzahlZyklen + j] - MerkmaleSlopeMin) / (MerkmaleSlopeMax -MerkmaleSlopeMin)), 10, 10 );
    }
  }
  
  if(unbekannteKonzentration)
     {
       fill(0,100);
      ellipse(450,800 - 300 * MerkmalMaximumUnbekannt / MerkmaleMaxMax ,10,10); 
      ellipse(850,800 - 300 * (MerkmalSteigungUnbekannt - MerkmaleSlopeMin)/ (MerkmaleSlopeMax - MerkmaleSlopeMin) ,10,10);
      fill(255);
      text("Maximum: " + parseInt(MerkmalMaximumUnbekannt)/1000 + " kΩ", 500, 910);
      text("Steigung: " + parseInt(MerkmalSteigungUnbekannt)/1000 + " kΩ/Messpunkt", 500, 940);
     }  
     
   }
   
   else if(MaxAktiv && MWAktiv && !MinAktiv && !SteigAktiv)
   {
     pushMatrix();
  translate(width/2, height/2);
  rotate(radians(270));
   
   fill(0);
  text(round(MerkmaleMaxMax/1000), 10, -420); 
  text(round(MerkmaleMWMax/1000), 10, -20);
  popMatrix();
  fill(0.00f,0.00f,255.00f,50.00f);
  rect(120,500,360,300);
  fill(0, 255.00f ,0,50);
  rect(520,500,360,300);
  
  fill(0);
  textSize(18);
  text("Maximum",295,485);
  text("Mittelwert",695,485);
   
     for(int i = 0; i < anzahlKonzentrationen; i++)
  {
    for(int j = 0; j < anzahlZyklen; j++)
    {
       noStroke();
       if(i == 0)
        {
          fill(255.00f, 0, 0, 100.00f);
        }
        else if(i == 1)
        {
          fill(0, 0, 255.00f, 100.00f);
        }
        else if(i == 2)
        {
          fill(0, 200.00f, 0.00f, 100.00f);
        }
         else if(i == 3)
        {
          fill(255.00f, 0, 255.00f, 100.00f);
        }
         else if(i == 4)
        {
          fill(255.00f, 255.00f, 0, 100.00f);
        }
      ellipse(150 + 60 * i,800 - 300 * MerkmalMaximum[i * anzahlZyklen + j] / MerkmaleMaxMax, 10, 10 );
      ellipse(550 + 60 * i,800 - 300 * (MerkmalMittelwert[i * anzahlZyklen + j] / MerkmaleMWMax), 10, 10 );
    }
  }
  
   if(unbekannteKonzentration)
     {
       fill(0,100);
      ellipse(450,800 - 300 * (MerkmalMaximumUnbekannt) / MerkmaleMaxMax ,10,10); 
      ellipse(850,800 - 300 * MerkmalMittelwertUnbekannt / MerkmaleMWMax ,10,10);
      fill(255);
      text("Maximum: " + parseInt(MerkmalMaximumUnbekannt)/1000 + " kΩ", 500, 910);
      text("Mittelwert: " + parseInt(MerkmalMittelwertUnbekannt)/1000 + " kΩ", 500, 940);
     }  
     
   }
   
   else if(MinAktiv && MWAktiv && !MaxAktiv && !SteigAktiv)
   {
     pushMatrix();
  translate(width/2, height/2);
  rotate(radians(270));
   
   fill(0);
  text(round(MerkmaleMinMax/1000), 10, -420); 
  text(round(MerkmaleMWMax/1000), 10, -20);
  popMatrix();
  fill(255.00f,0.00f,0.00f,50.00f);
  rect(120,500,360,300);
  fill(0, 255.00f ,0,50);
  rect(520,500,360,300);
  
  fill(0);
  textSize(18);
  text("Minimum",265,485);
  text("Mittelwert",665,485);
   
     for(int i = 0; i < anzahlKonzentrationen; i++)
  {
    for(int j = 0; j < anzahlZyklen; j++)
    {
       noStroke();
      if(i == 0)
        {
          fill(255.00f, 0, 0, 100.00f);
        }
        else if(i == 1)
        {
          fill(0, 0, 255.00f, 100.00f);
        }
        else if(i == 2)
        {
          fill(0, 200.00f, 0.00f, 100.00f);
        }
         else if(i == 3)
        {
          fill(255.00f, 0, 255.00f, 100.00f);
        }
         else if(i == 4)
        {
          fill(255.00f, 255.00f, 0, 100.00f);
        }
      ellipse(150 + 60 * i,800 - 300 * MerkmalMinimum[i * anzahlZyklen + j] / MerkmaleMinMax, 10, 10 );
      ellipse(550 + 60 * i,800 - 300 * (MerkmalMittelwert[i * anzahlZyklen + j] / MerkmaleMWMax), 10, 10 );
    }
  }
  
   if(unbekannteKonzentration)
     {
       fill(0,100);
      ellipse(450,800 - 300 * (MerkmalMinimumUnbekannt) / MerkmaleMinMax ,10,10); 
      ellipse(850,800 - 300 * (MerkmalMittelwertUnbekannt) / MerkmaleMWMax ,10,10);
      fill(255);
      text("Minimum: " + parseInt(MerkmalMinimumUnbekannt)/1000 + " kΩ", 500, 910);
      text("Mittelwert: " + parseInt(MerkmalMittelwertUnbekannt)/1000 + " kΩ", 500, 940);
     }  
     
   }
   
    else if(MinAktiv && SteigAktiv && !MaxAktiv && !MWAktiv)
   {
     pushMatrix();
  translate(width/2, height/2);
  rotate(radians(270));
   
   fill(0);
  text(round(MerkmaleMinMax/1000), 10, -420);
  popMatrix();
  fill(255.00f,0.00f,0.00f,50.00f);
  rect(120,500,360,300);
  fill(255.00f,255.00f,0,50);
  rect(520,500,360,300);
  
  fill(0);
  textSize(18);
  text("Minimum",295,485);
  text("Steigung",695,485);
   
     for(int i = 0; i < anzahlKonzentrationen; i++)
  {
    for(int j = 0; j < anzahlZyklen; j++)
    {
       noStroke();
       if(i == 0)
        {
          fill(255.00f, 0, 0, 100.00f);
        }
        else if(i == 1)
        {
          fill(0, 0, 255.00f, 100.00f);
        }
        else if(i == 2)
        {
          fill(0, 200.00f, 0.00f, 100.00f);
        }
         else if(i == 3)
        {
          fill(255.00f, 0, 255.00f, 100.00f);
        }
         else if(i == 4)
        {
          fill(255.00f, 255.00f, 0, 100.00f);
        }
      ellipse(150 + 60 * i,800 - 300 * MerkmalMinimum[i * anzahlZyklen + j] / MerkmaleMinMax, 10, 10 );
      ellipse(550 + 60 * i,750 - 280 * ((MerkmalSteigung[i * anzahlZyklen + j] - MerkmaleSlopeMin) / (MerkmaleSlopeMax -MerkmaleSlopeMin)), 10, 10 );
    }
  }
  
  if(unbekannteKonzentration)
     {
       fill(0,100);
      ellipse(450,800 - 300 * MerkmalMinimumUnbekannt / MerkmaleMinMax ,10,10); 
      ellipse(850,800 - 300 * (MerkmalSteigungUnbekannt - MerkmaleSlopeMin)/ (MerkmaleSlopeMax - MerkmaleSlopeMin) ,10,10);
      fill(255);
      text("Minimum: " + parseInt(MerkmalMinimumUnbekannt)/1000 + " kΩ", 500, 910);
      text("Steigung: " + parseInt(MerkmalSteigungUnbekannt)/1000 + " kΩ/Messpunkt", 500, 940);
     } 
   }
   
   else if(MWAktiv && SteigAktiv && !MaxAktiv && !MinAktiv)
   {
     pushMatrix();
  translate(width/2, height/2);
  rotate(radians(270));
   
   fill(0);
  text(round(MerkmaleMWMax/1000), 10, -420);
  popMatrix();
  fill(0.00f,255.00f,0.00f,50.00f);
  rect(120,500,360,300);
  fill(255.00f,255.00f,0,50);
  rect(520,500,360,300);
  
  fill(0);
  textSize(18);
  text("Mittelwert",295,485);
  text("Steigung",695,485);
   
     for(int i = 0; i < anzahlKonzentrationen; i++)
  {
    for(int j = 0; j < anzahlZyklen; j++)
    {
       noStroke();
        if(i == 0)
        {
          fill(255.00f, 0, 0, 100.00f);
        }
        else if(i == 1)
        {
          fill(0, 0, 255.00f, 100.00f);
        }
        else if(i == 2)
        {
          fill(0, 200.00f, 0.00f, 100.00f);
        }
         else if(i == 3)
        {
          fill(255.00f, 0, 255.00f, 100.00f);
        }
         else if(i == 4)
        {
          fill(255.00f, 255.00f, 0, 100.00f);
        }
       ellipse(150 + 60 * i,800 - 300 * ((MerkmalMittelwert[i * anzahlZyklen + j]) / MerkmaleMWMax), 10, 10 );
      ellipse(550 + 60 * i,750 - 280 * ((MerkmalSteigung[i * anzahlZyklen + j] - MerkmaleSlopeMin) / (MerkmaleSlopeMax -MerkmaleSlopeMin)), 10, 10 );
    }
  }
  
  
   if(unbekannteKonzentration)
     {
       fill(0,100);
      ellipse(450,800 - 300 * (MerkmalMittelwertUnbekannt) / (MerkmaleMWMax) ,10,10); 
      ellipse(850,800 - 300 * (MerkmalSteigungUnbekannt - MerkmaleSlopeMin)/ (MerkmaleSlopeMax - MerkmaleSlopeMin) ,10,10);
      fill(255);
      text("Mittelwert: " + parseInt(MerkmalMittelwertUnbekannt)/1000 + " kΩ", 500, 910);
      text("Steigung: " + parseInt(MerkmalSteigungUnbekannt)/1000 + " kΩ/Messpunkt", 500, 940);
     }
   }
   
   stroke(0);
   // Column separators every 60 px between the concentration columns of both panels.
   for(int i = 0; i < 5; i++)
   {
     line(180 + 60 * i,500,180 + 60 * i,810);
     line(580 + 60 * i,500,580 + 60 * i,810);
   }
   
   textAlign(0);
   
     fill(0);
     noStroke();
   textSize(14);
   text("0 ppm",130,820);
   text(nf(Konzentration1Wert) + " ppm",185,820);
   text(nf(Konzentration2Wert) + " ppm",245,820);
   text(nf(Konzentration3Wert) + " ppm",305,820);
   text("40 ppm",365,820);
   text("?? ppm",425,820);
   
   text("0ppm",530,820);
   text(nf(Konzentration1Wert) + " ppm",585,820);
   text(nf(Konzentration2Wert) + " ppm",645,820);
   text(nf(Konzentration3Wert) + " ppm",705,820);
   text("40 ppm",765,820);
   text("?? ppm",825,820);
   stroke(0);
  textSize(20);
    
}

public void KonzProMl()
{
  
  // Form text; the five rows line up with the fixed 0 and 40 ppm labels and the three text fields
  // placed in setup.
  textSize(20);
   text("Bevor du kalibrieren kannst, fülle bitte die folgenden Felder aus:",20,50);
   textSize(18);
   text("1. Um wieviel ppm erhöht sich die Konzentration in der Messkammer pro eingespritzten ml?",100,120);
   text("2. Welche 5 Konzentrationen möchtest du für die Kalibrierung verwenden? Trage sie in aufsteigender\nReihenfolge ein.\nBeachte: 0ppm und 40ppm musst du auf jeden Fall messen!",100,250);
   textSize(25);
   text("ppm/ml",525,175);
   text("1:",350,370);
   text("2:",350,420);
   text("3:",350,470);
   text("4:",350,520);
   text("5:",350,570);
   text("0    ppm",410,370);
   text("ppm",458,420);
   text("ppm",458,470);
   text("ppm",458,520);
   text("40  ppm",408,570);
   
    if(mouseX > 400 && mouseX < 630 && mouseY > 700 && mouseY < 750)
    {
      fill(255);
    }
    else
    {
      fill(220);
    }
   rect(400,700,180,50);
   
   fill(0);
   textSize(20);
   text("Messung starten",410,730);
   
}


/**
 * Target concentration for each training row, filled at the start of every draw() and written as
 * the outputs value of each training entry.
 */
float[] Outputs = new float[anzahlKonzentrationen * anzahlZyklen];

/**
 * Recomputes all four features for every training row from the current window positions. Moving a
 * window therefore changes the saved data on the next frame.
 */
public void Speichern()
{
  
  for(int i = 0; i < anzahlZyklen * anzahlKonzentrationen; i++)
  {
    float max = 0.00f;
    float min = 1000000000.00f;
    float slope = 0.00f;
    float mean = 0.00f;
    
    for(int j = 0; j < 50; j++)
    {
      // Maximum and minimum scan the 6 points from the window's left edge; left edge 6 covers
      // indices 6–11.
      if( (j >= GrenzeMaximumLinks && j < GrenzeMaximumLinks + 6) && max < Messdaten[i][j])
      {
        max = Messdaten[i][j];
        MerkmalMaximum[i] = Messdaten[i][j];
      }
      
      if(( j >= GrenzeMinimumLinks && j < GrenzeMinimumLinks + 6) &&  min > Messdaten[i][j])
      {
       min = Messdaten[i][j];
       MerkmalMinimum[i] = Messdaten[i][j];
      }
    
    
    }
    //Steigung
    
    slope = (-Messdaten[i][GrenzeSteigungLinks] + Messdaten[i][GrenzeSteigungLinks + 6]) / (6); //Deltay / Deltax
    // The slope is the rise across the window: (v[G+6] − v[G]) / 6, so 3000 at point 14 and 2400
    // at point 20 give −100 per point.
    MerkmalSteigung[i] = slope;
    
    //Mittelwert
    
    for(int j = 0; j < 6; j++)
    {
      // Mean of the 6 points starting at the mean window's left edge.
      mean += Messdaten[i][GrenzeMittelwertLinks  + j];
    }
    
  mean = mean / 6;
  MerkmalMittelwert[i] = mean;
  }
  
  // The unknown-concentration maximum and minimum are running values across frames; Messung resets
  // each one when the point index reaches its window's left edge.
  for(int j = 0; j < 50; j++)
  {
    if( (j >= GrenzeMaximumLinks && j < GrenzeMaximumLinks + 6) && MerkmalMaximumUnbekannt < UnbekannteKonzentrationMessdaten[0][j])
      {
        MerkmalMaximumUnbekannt = UnbekannteKonzentrationMessdaten[0][j];
      }
      
      if(( j >= GrenzeMinimumLinks && j < GrenzeMinimumLinks + 6) &&  MerkmalMinimumUnbekannt > UnbekannteKonzentrationMessdaten[0][j])
      {
       MerkmalMinimumUnbekannt = UnbekannteKonzentrationMessdaten[0][j];
      }
    }
    
    float mean = 0.00f;
    
    for(int i = 0; i < 6; i++)
    {
     mean = mean + UnbekannteKonzentrationMessdaten[0][GrenzeMittelwertLinks + i];
    }
    
    mean = mean / 6;
    MerkmalMittelwertUnbekannt = mean;
    
    MerkmalSteigungUnbekannt = (-UnbekannteKonzentrationMessdaten[0][GrenzeSteigungLinks] + UnbekannteKonzentrationMessdaten[0][GrenzeSteigungLinks + 6]) / 6; 
  
   // Builds one string per row. The first carries the variable declarations and opens
   // training_data, each row appends {inputs: [a,b], outputs:[c]}, and the last closes the array
   // and sets the two flags of the chosen pair. saveStrings joins the strings with line breaks
   // into a JavaScript file, and the comma before ] is allowed in JavaScript array literals.
   String[] Training = new String[anzahlKonzentrationen * anzahlZyklen];
   for(int i = 0; i < anzahlKonzentrationen * anzahlZyklen; i++)
  {
    Training[i] = "";  
  }
  Training[0] = "let max = false; let min = false; let slope = false; let mean = false; let training_data = [";

  // Pairs are checked in a fixed order, so with more than two features active the first matching
  // pair wins, for example maximum with minimum ahead of maximum with slope.
  if(MaxAktiv && MinAktiv) //Fall Max, Min ausgewählt
  {
    for(int i = 0; i < anzahlKonzentrationen * anzahlZyklen; i++)
    {
      Training[i] += "{inputs: [" + MerkmalMaximum[i] + "," + MerkmalMinimum[i] + "], outputs:[" + Outputs[i] + "]},";
    }
    
     Training[anzahlKonzentrationen * anzahlZyklen - 1] += "]; max = true; min = true;";
  }
  
  else if(MaxAktiv && SteigAktiv) // Fall Max, Steigung
    {
       for(int i = 0; i < anzahlKonzentrationen * anzahlZyklen; i++)
       {
          Training[i] += "{inputs: [" + MerkmalMaximum[i] + "," + MerkmalSteigung[i] + "], outputs:[" + Outputs[i] + "]},";
       }
      Training[anzahlKonzentrationen * anzahlZyklen - 1] += "]; max = true; slope = true;";
    }
     
     else if(MaxAktiv && MWAktiv) // Fall Max, Mittelwert
  {
    for(int i = 0; i < anzahlKonzentrationen * anzahlZyklen; i++)
    {
      Training[i] += "{inputs: [" + MerkmalMaximum[i] + "," + MerkmalMittelwert[i] +"], outputs:[" + Outputs[i] + "]},";
    }
    Training[anzahlKonzentrationen * anzahlZyklen - 1] += "]; max = true; mean = true;";
  }
  
  else if(MinAktiv && SteigAktiv) //Fall Min, Steigung
{
  for(int i = 0; i < anzahlKonzentrationen * anzahlZyklen; i++)
    {
      Training[i] += "{inputs: [" + MerkmalMinimum[i] + "," + MerkmalSteigung[i] + "], outputs:[" + Outputs[i] + "]},";
    }
    Training[anzahlKonzentrationen * anzahlZyklen - 1] += "]; min = true; slope = true;";
}

else if(MinAktiv && MWAktiv) //Fall Min, Mittelwert
{
  for(int i = 0; i < anzahlKonzentrationen * anzahlZyklen; i++)
  {
    Training[i] += "{inputs: [" + MerkmalMinimum[i] + "," + MerkmalMittelwert[i] + "], outputs:[" + Outputs[i] + "]},";
  }
  Training[anzahlKonzentrationen * anzahlZyklen - 1] += "]; min = true; mean = true;";
}

else if(SteigAktiv && MWAktiv) //Fall Slope, Mittelwert
{
  for(int i = 0; i < anzahlKonzentrationen * anzahlZyklen; i++)
  {
    Training[i] += "{inputs: [" + MerkmalSteigung[i] + "," + MerkmalMittelwert[i] + "], outputs:[" + Outputs[i] + "]},";
  }
  Training[anzahlKonzentrationen * anzahlZyklen - 1] += "]; slope = true; mean = true;";
}
    
// Rewrites the file on every call; the relative path resolves against the sketch folder.
saveStrings("lib/Trainingsdaten.js",Training);
  }

public void settings()
{
  // The window is 1050 px wide and as tall as the display; Processing calls settings() before
  // setup().
  size(1050, displayHeight);
}

public static void main(String[] passedArgs)
{
  // Passes the sketch class name first, then any command-line arguments, to PApplet.main.
  String[] appletArgs = {"Kalibrierungssoftware"};
  if (passedArgs != null)
  {
    PApplet.main(concat(appletArgs, passedArgs));
  }
  else
  {
    PApplet.main(appletArgs);
  }
}
}
