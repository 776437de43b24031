package rubiks;

import processing.core.PApplet;

public class Test extends PApplet {
  float xmag;

  public static void main(String args[]) {    
    // The defaults are cube size 2, width 1000 and height 800, and settings and setup read them back
    // from args in that order.
    PApplet.main(new String[]{"rubiks.Test",args.length>0?args[0]:"2",args.length>1?args[1]:"1000",args.length>2?args[2]:"800"});
  }
  
  float ymag=0f; 
  float newXmag, newYmag=0;
  float separation=0.4f;
  Cube c;

  @Override public void settings() {
    size(Integer.parseInt(args[1]),Integer.parseInt(args[2]), P3D);
  }

  @Override public void setup() {
    c=new Cube(Integer.parseInt(args[0]));
    // Colour components now run from 0 to 1, so background(0.7f) is light grey and fill(0) is
    // black.
    colorMode(RGB, 1);
	stroke(0f);
	strokeWeight(2);
	textFont(loadFont("ArialNarrow-48.vlw"),1f);
  }

  public float fix(float f) {
    // Maps |f| onto 0 to 0.8 with 256 as full scale. For example, f=128 gives 0.5 and f=-300 is
    // clamped to 0.8.
    return max(0,min(abs(f)/256,0.8f));
  }
  
  
  @Override public void draw() {
    background(0.7f);
	
	pushMatrix();
    translate(width/2, height/2, -30);
    // Moving the mouse across the full width or height gives 4π of rotation.
    newXmag = (float)(mouseX*2.0/width * Math.PI *2);
    newYmag = (float)(mouseY*2.0/height * Math.PI *2);
    
    float diff = xmag-newXmag;
    // Each frame closes a quarter of the gap, so a gap of 1 becomes 0.75 and then 0.5625. Once the
    // gap is under 0.01 the angle stops changing.
    if (Math.abs(diff) > 0.01) { xmag -= (diff/4.0); }
	diff = ymag-newYmag;
    if (Math.abs(diff) > 0.01) { ymag -= (diff/4.0); }
	rotateX(-ymag);
	rotateY(-xmag);
	scale(70);
    // P3D multiplies strokeWeight by the scale in force, so dividing by it keeps the borders 2
    // pixels wide.
    strokeWeight(2f/(70*separation));
    for (int i=0;i<c.size;i++)
      for (int j=0;j<c.size;j++)
        for (int k=0;k<c.size;k++) {
          Cube.Cell cell = c.cells[i][j][k];
          pushMatrix();
          // y is negated so a higher j is drawn higher on screen, matching the -1 given for the y
          // axis line.
          translate(i,-j,k);
          // Faces sit at distance 1 and span -1 to 1 before this scale. A separation of 0.4 gives
          // 0.8-wide cells with a 0.2 gap, and 0.5 makes them touch.
          scale(separation);
          for (Cube.Face face:Cube.Face.values())
            drawCellFace(cell, face);
          popMatrix();
        }
	pushMatrix();
	scale(3);
	drawAxis("x", Cube.Axis.xAxis, 1, 0, 0);
	drawAxis("y", Cube.Axis.yAxis, 0, -1, 0);
	drawAxis("z", Cube.Axis.zAxis, 0, 0, 1);	

 	popMatrix();
	
    popMatrix();
    drawText(c+"");
  }

  public void drawText(String text){
    // Draw text at a fixed on-screen position (in 2D)
    pushMatrix();
    textSize(18);
    fill(0);
    text(text, screenX(0,0,0),screenY(100,100,100));
	textSize(1);
    popMatrix();
  }
  
  public void drawAxis(String name, Cube.Axis axis, float x, float y, float z){
    fill((rotAxis==axis?0f:0.4f));
	// The axes are drawn under scale(70) and scale(3), which P3D multiplies the weight by.
	strokeWeight(2f/210);
	// The selected axis line pulses between 2 and 4 pixels every 500 ms.
	if (rotAxis==axis)
	  strokeWeight((millis()%500f/500f*2f+2f)/210);

	line(-x,-y,-z,x,y,z);
	// P3D has no SCREEN text mode: the labels are drawn under the default camera, where model and
	// screen coordinates agree, at the screen points of the axis ends and over the cube.
	float mx=screenX(-x, -y, -z), my=screenY(-x, -y, -z), px=screenX(x, y, z), py=screenY(x, y, z);
	pushMatrix();
	camera();
	hint(DISABLE_DEPTH_TEST);
	textSize(48);
	text("-"+name,mx,my);
	text("+"+name,px,py);
	hint(ENABLE_DEPTH_TEST);
	popMatrix();
	// Text settings, stroke and fill are reset so the cell labels drawn afterwards are unaffected.
	textMode(MODEL);
	textSize(1);
	strokeWeight(2);
	fill(0f);	
  }

  public void drawCellFace(Cube.Cell cell, Cube.Face face){
    // A null side means that face of the cell is hidden, so nothing is drawn.
    Cube.Face cubeletFace = cell.sides[face.index];
    if (cubeletFace==null) return;
    pushMatrix();
    rotateX(face.rotation[0]*PI/2f);
    rotateY(face.rotation[1]*PI/2f);
    translate(0, 0, 1);
    fill(cubeletFace.color.getRGB());
    beginShape(QUADS);
    for (int i=0; i<4; i++)
      vertex(topBox[i][0], topBox[i][1], topBox[i][2]); //corners of the face square
    endShape();
    fill(0);
    String t=""+cell.x+cell.y+cell.z;
    // The label shows the cell's starting coordinates, so it travels with the cell.
    text(t, -0.5f*textWidth(t), 0.3f, 0.1f);
    popMatrix();
  }

  /**
   * These are the corners of a 2x2 square in the z=0 plane, listed in order around its edge.
   */
  float[][] topBox = {{ -1, -1, 0 }, { -1, 1, 0 }, { 1, 1, 0 }, { 1, -1, 0 }};


  StringBuilder recording=new StringBuilder();
  String playback="";
  int playbackCounter=0;
  
  private Cube.Axis rotAxis=Cube.Axis.xAxis;
  
  @Override
  public void keyPressed() {
    respondToKey(key);
  }
  
  public void respondToKey(char k) {
    // Every key is recorded, including 'o' and 'p', and replayed keys are recorded again.
    recording.append(k);
    switch(k) {
    case '1': case '2': case '3': case '4': case '5':
      // Keys '1' to '5' pick levels 0 to 4. Levels beyond the cube are reported by Cube.rotate and
      // ignored.
      c.rotate(rotAxis,k-'1');
      System.err.println("Tras giro: "+c.toString());
      break;
    case 's': separation+=0.05; break;
    case 'S': separation-=0.05; break;
    case 'q':
      // Three quarter turns of the same slice equal one quarter turn the other way.
      for (int i=0;i<3;i++)
        c.rotate(rotAxis,0); 
      System.err.println("Tras giro: "+c.toString());
      break;
    case 'w':
      for (int i=0;i<3;i++)
        c.rotate(rotAxis,1); 
      System.err.println("Tras giro: "+c.toString());
      break;
    case 'e':
      for (int i=0;i<3;i++)
        c.rotate(rotAxis,2); 
      System.err.println("Tras giro: "+c.toString());
      break;
    case 'r':
      for (int i=0;i<3;i++)
        c.rotate(rotAxis,3); 
      System.err.println("Tras giro: "+c.toString());
      break;
    case 't':
      for (int i=0;i<3;i++)
        c.rotate(rotAxis,4); 
      System.err.println("Tras giro: "+c.toString());
      break;
    case 'x': rotAxis=Cube.Axis.xAxis; break;
    case 'y': rotAxis=Cube.Axis.yAxis; break;
    case 'z': rotAxis=Cube.Axis.zAxis; break;
    case 'o':
      // This drops the 'o' just appended, so playback holds only the earlier keys. recording is
      // never empty at this point.
      playback=recording.toString().substring(0,recording.length()-1);
      playbackCounter=0;
      recording=new StringBuilder();
      break;
    case 'p':
      playbackCounter++;
      System.err.println(""+playbackCounter+" "+playback);
      // A recorded 'p' is skipped: the keys it replayed were recorded after it.
      for (int i=0;i<playback.length();i++)
        if (playback.charAt(i)!='p') respondToKey(playback.charAt(i));
      break;
    }
	
  }
}
