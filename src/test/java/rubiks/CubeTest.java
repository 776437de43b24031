/*
 * Checks Cube.rotate on 3- and 4-wide cubes: where a quarter turn puts a cell and its stickers,
 * that four quarter turns restore the cube, and that an out-of-range level changes nothing.
 */
package rubiks;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

public class CubeTest {
  @org.junit.Test
  public void quarterTurnCarriesCellsAndStickers() {
    Cube c=new Cube(3);
    String start=c.toString();
    c.rotate(Cube.Axis.xAxis,0);
    Cube.Cell moved=c.cells[0][0][0];
    // The cell now at the corner reports coordinates 0,0,2, so the turn brought it from elsewhere.
    assertEquals("002",""+moved.x+moved.y+moved.z);
    assertEquals(".b.e.d",moved.toString());
    for (Cube.Axis axis:Cube.Axis.values()) {
      Cube d=new Cube(3);
      for (int i=0;i<4;i++) d.rotate(axis,1);
      assertEquals(start,d.toString());
    }
    Cube four=new Cube(4);
    Cube.Cell[][][] before=new Cube.Cell[4][4][4];
    // Copies each row so before keeps the old layout while rotate rearranges four.cells.
    for (int i=0;i<4;i++) for (int j=0;j<4;j++) before[i][j]=four.cells[i][j].clone();
    four.rotate(Cube.Axis.xAxis,0);
    assertEquals(before[0][1][2],four.cells[0][1][1]);
    for (int i=0;i<3;i++) four.rotate(Cube.Axis.xAxis,0);
    assertArrayEquals(before,four.cells);
  }

  @org.junit.Test
  public void levelAtOrAboveSizeTurnsNothing() {
    Cube c=new Cube(3);
    String start=c.toString();
    // Level 3 equals the size, one past the last index 2.
    c.rotate(Cube.Axis.yAxis,3);
    assertEquals(start,c.toString());
  }
}
