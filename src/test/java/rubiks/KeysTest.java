/*
 * Drives the Test sketch through respondToKey and compares its cube with one turned directly by
 * Cube.rotate at level 0, covering axis keys, separation keys and replay.
 */
package rubiks;

import static org.junit.Assert.assertEquals;

public class KeysTest {
  /**
   * JUnit makes a new KeysTest for each test method, so each test starts from a fresh sketch.
   */
  Test sketch=new Test();

  String turned(Cube.Axis axis, int times) {
    Cube c=new Cube(3);
    // The second argument counts quarter turns of level 0; it is not a level.
    for (int i=0;i<times;i++) c.rotate(axis,0);
    return c.toString();
  }

  void type(String keys) {
    for (char k:keys.toCharArray()) sketch.respondToKey(k);
  }

  @org.junit.Test
  public void keysTurnSlicesAboutTheChosenAxis() {
    sketch.c=new Cube(3);
    type("1");
    assertEquals(turned(Cube.Axis.xAxis,1),sketch.c.toString());
    type("q");
    assertEquals(turned(Cube.Axis.xAxis,0),sketch.c.toString());
    type("y1");
    assertEquals(turned(Cube.Axis.yAxis,1),sketch.c.toString());
    type("qz1");
    assertEquals(turned(Cube.Axis.zAxis,1),sketch.c.toString());
  }

  @org.junit.Test
  public void keysChangeTheSeparation() {
    type("s");
    assertEquals(0.45f,sketch.separation,1e-6f);
    type("SS");
    assertEquals(0.35f,sketch.separation,1e-6f);
  }

  @org.junit.Test
  public void recordedKeysPlayAgain() {
    sketch.c=new Cube(3);
    type("z1o");
    assertEquals(turned(Cube.Axis.zAxis,1),sketch.c.toString());
    type("p");
    assertEquals(turned(Cube.Axis.zAxis,2),sketch.c.toString());
    type("op");
    assertEquals(turned(Cube.Axis.zAxis,3),sketch.c.toString());
  }
}
