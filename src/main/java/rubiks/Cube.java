package rubiks;

import java.awt.Color;

/**
 * The cube keeps size^3 Cell objects in cells, indexed [x][y][z]. Rotations move Cell objects
 * between slots, while each Cell keeps the x, y, z it was built with.
 */
public class Cube {
  // Matriz de minicubos: un cubo de size x size x size
  public Cell cells[][][];
  // Tamaño de cada lado
  public int size;

  public Cube(int size){
    // size must be set before the loop because each Cell constructor reads it to decide which of
    // its faces lie on the surface.
    this.size=size;
    cells=new Cell[size][size][size];
    for (int i=0;i<size;i++)
      for (int j=0;j<size;j++)
        for (int k=0;k<size;k++)
          cells[i][j][k]=new Cell(i,j,k);
  }
  
  /* Esta clase anidada Face define una cara
     de un minicubo (Cell).
     La laterales suelen estar definidas con
     letras y números de forma que podemos
     colocar los mismos códigos en los
     minicubos.
     Las caras opuestas tienen las letras
     consecutivas. */
  public enum Face {
    /**
     * index is the slot in Cell.sides, so the six values must stay distinct and within 0 to 5.
     * rotation gives the quarter turns about x and y that drawCellFace uses to carry the +z square
     * onto this face.
     */
    Top(0,0,1,Color.yellow,'e',0,new int[]{0,0}),
    East(-1,0,0,Color.blue,'b',1,new int[]{0,-1}),
    South(0,1,0,Color.red,'d',2,new int[]{-1,0}),
    West(1,0,0,Color.green,'a',3,new int[]{0,1}),
    North(0,-1,0,Color.orange,'c',4,new int[]{1,0}),
    Bottom(0,0,-1,Color.white,'f',5,new int[]{0,2});
    int x,y,z;
    Color color;
    int index;
    char letter;
    int[] rotation;
    Face(int x,int y,int z,Color color,char letter,int index, int[] rotation){
      this.x=x;
      this.y=y;
      float[] rgb=new float[4];
      color.getRGBComponents(rgb);
      this.letter=letter;
      // The colour is rebuilt from its components with alpha forced to 1, so every face colour is
      // opaque.
      this.color=new Color(rgb[0],rgb[1],rgb[2],1f);
      this.index=index;
      this.rotation=rotation;
    }    
  }

  // Los tres posibles ejes de rotación
  public enum Axis {
    /**
     * dx, dy, dz form the unit vector of each axis.
     */
    xAxis(1,0,0), yAxis(0,1,0), zAxis(0,0,1);
    int dx,dy,dz;
    Axis(int dx,int dy,int dz){
      this.dx=dx;
      this.dy=dy;
      this.dz=dz;
    }
  }
  
  /*
  Rota en sentido horario una matriz 
  n x n que en este caso será de Cell[][].
  Piensa que no es más que itercambiar
  elementos para mover las cuatro esquinas 
  hasta la siguiente y de los lados igual.
  */
  private void rot(Cell[][] c){
    // Every ring r of the matrix moves, from the border inwards, and each pass cycles four cells,
    // one per side. For size 3 there is one ring: i=0 cycles the corners
    // [0][0]<-[0][2]<-[2][2]<-[2][0]<-[0][0], and i=1 cycles the edge middles
    // [0][1]<-[1][2]<-[2][1]<-[1][0]. For size 4, r=1 cycles the inner 2x2. With size 1 the loop
    // does nothing.
    for (int r=0;r<size/2;r++)
      for (int i=r;i<(size-1-r);i++){
        Cell primero=c[r][i];
        c[r][i]=c[i][size-1-r];
        c[i][size-1-r]=c[size-1-r][size-1-i];
        c[size-1-r][size-1-i]=c[size-1-i][r];
        c[size-1-i][r]=primero;
      }
  }

  /*
  Devuelve un String concatenando el nombre
  de cada minicubo del Cube completo,
  separados por espacios
  */
  @Override
  public String toString(){
    StringBuilder sb=new StringBuilder();
    // x varies fastest and z slowest, so the first size names are the cells with y=0 and z=0.
    for (int i=0;i<size;i++)
      for (int j=0;j<size;j++)
        for (int k=0;k<size;k++)
          sb.append(cells[k][j][i]).append(" ");
    return sb.toString();
  }
  /*
  Rota un axis de coordenadas cartesianas
  en el nivel indicado (level) si existe
  (si el valor no es demasiado alto, por ejemplo
  si level=5 en un cubo 4x4x4 sería un error 
  e indicará un mensaje en stderr y no girará
  nada)
  Este método llama al método rot y
  al rotate de Cell.
  Pero ANTES de esto recorre
  cubo[i][j][k] (con todos los valores de
  j y k) en el eje x con i fija a "level");
  o bien recorre cubo[i][j][k] (con todos los valores de
  k e i) en el eje y con j fija a "level");
  o bien recorre cubo[i][j][k] (con todos los valores de
  i y j) en el eje z con k fija a "level");
  */
  public void rotate(Axis axis, int level){
    // Salida de error por si no existe esa loncha
    if (level>=size){
      // Only levels at or above size are reported here, so callers must also keep level at 0 or
      // more.
      System.err.println("La loncha "+level+" no existe: sólo hay "+size+" dimensiones!");
      return;
    }
    // The slice is copied out so rot can work on a plain size x size matrix. temp[i][j] holds
    // (y,z) for xAxis, (x,z) for yAxis and (x,y) for zAxis.
    Cell[][] temp=new Cell[size][size];

    switch(axis){
    case xAxis:
      {
        // rellena matriz temporal con el nivel indicado
        for (int i=0;i<size;i++){
          for (int j=0;j<size;j++){
            temp[i][j]=cells[level][i][j];
          }
        }
        //Gira la loncha
        rot(temp);
        // Pone los valores ya girados en esa loncha
        for (int i=0;i<size;i++){          
          for (int j=0;j<size;j++){
            cells[level][i][j]=temp[i][j];
            // Each Cell in the slice also turns its own sides once, so its faces follow the
            // quarter turn and its count for that axis goes up by one.
            cells[level][i][j].rotate(axis);
          }
        }
      }
      break;
    case yAxis:
      {
        // rellena matriz temporal con el nivel indicado
        for (int i=0;i<size;i++){
          for (int j=0;j<size;j++){
            temp[i][j]=cells[i][level][j];
          }
        }
        //Gira la loncha
        rot(temp);
        // Pone los valores ya girados en esa loncha
        for (int i=0;i<size;i++){          
          for (int j=0;j<size;j++){
            cells[i][level][j]=temp[i][j];
            cells[i][level][j].rotate(axis);
          }
        }
      }
      break;
    case zAxis:
      {
        // rellena matriz temporal con el nivel indicado
        for (int i=0;i<size;i++){
          for (int j=0;j<size;j++){
            temp[i][j]=cells[i][j][level];
          }
        }
        //Gira la loncha
        rot(temp);
        // Pone los valores ya girados en esa loncha
        for (int i=0;i<size;i++){          
          for (int j=0;j<size;j++){
            cells[i][j][level]=temp[i][j];
            cells[i][j][level].rotate(axis);
          }
        }
      }
    }
  }

  /* Esta clase anidada Cell define un
  minicubo que podrá tener una, dos o tres
  caras visibles (excepto cubo[1][1][1],
  el "corazón" que será oculto, es decir podría
  tener las seis null).
  Un cubito siempre parte de una posición 
  original (x,y,z) y las caras (Face sides[6])
  estarán intactas, pero a medida que giremos
  los cubitos sus sides[] cambiarán para reflejar lo
  que tocase mientras que x,y,z nunca cambian
  */
  public class Cell {
    /**
     * x, y, z are only assigned in the constructor, so they name the starting slot, not the
     * current one.
     */
    int x,y,z;
    int rotX,rotY,rotZ;
    Face[] sides=new Face[6];    
    public Cell(int x, int y, int z){
      this.x=x;
      this.y=y;
      this.z=z;      
      // A face is present only when the cell lies on that outer layer. With size 1 the single cell
      // gets all six faces.
      sides[Face.Top.index]=(z==(size-1))?Face.Top:null;
      sides[Face.East.index]=(x==0)?Face.East:null;
      sides[Face.South.index]=(y==0)?Face.South:null;
      sides[Face.West.index]=(x==(size-1))?Face.West:null;
      sides[Face.North.index]=(y==(size-1))?Face.North:null;
      sides[Face.Bottom.index]=(z==0)?Face.Bottom:null;
    }
    
    /* Rota las caras de un minicubo según
    el eje rotado en el Cube y cuenta el
    giro (módulo 4) en ese eje.
    */
    public void rotate(Axis axis){
      Face aux;
      switch(axis){
      case xAxis:        
        // Four faces cycle around the axis while the two faces on the axis stay put, so four calls
        // restore the original sides.
        aux=sides[Face.South.index];
        sides[Face.South.index]=sides[Face.Top.index];
        sides[Face.Top.index]=sides[Face.North.index];
        sides[Face.North.index]=sides[Face.Bottom.index];
        sides[Face.Bottom.index]=aux;
        // Modulo 4 keeps the count between 0 and 3, since four quarter turns make a full turn.
        rotX=(rotX+1)%4;
        break;
      case yAxis:
        aux=sides[Face.East.index];
        sides[Face.East.index]=sides[Face.Top.index];
        sides[Face.Top.index]=sides[Face.West.index];
        sides[Face.West.index]=sides[Face.Bottom.index];
        sides[Face.Bottom.index]=aux;
        rotY=(rotY+1)%4;
        break;
      case zAxis:        
         aux=sides[Face.South.index];
         sides[Face.South.index]=sides[Face.East.index];
         sides[Face.East.index]=sides[Face.North.index];
         sides[Face.North.index]=sides[Face.West.index];
         sides[Face.West.index]=aux;
         rotZ=(rotZ+1)%4;
         break;
      }
    }
    /* Devuelve el nombre del cubito: la letra
    de cada cara (o '.' si no la tiene) en el
    orden West, East, North, South, Top, Bottom
    */
    @Override
    public String toString(){
      // Each cell gives six characters. On a new 3x3x3 cube the cell at (0,0,0) prints ".b.d.f".
      return ""+(sides[Face.West.index]!=null?""+sides[Face.West.index].letter:".")+
                (sides[Face.East.index]!=null?""+sides[Face.East.index].letter:".")+
                (sides[Face.North.index]!=null?""+sides[Face.North.index].letter:".")+
                (sides[Face.South.index]!=null?""+sides[Face.South.index].letter:".")+
                (sides[Face.Top.index]!=null?""+sides[Face.Top.index].letter:".")+
                (sides[Face.Bottom.index]!=null?""+sides[Face.Bottom.index].letter:".");
    }
  }
}
