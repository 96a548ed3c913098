/*
 * Checks three lookups of parts by name and type: GenericNode's node configuration registry,
 * RouterHost's router registry, and a Context's style sets. Each test fills maps from an interface
 * class to an instance, registers them under a name, and asserts what name-and-class lookups
 * return. The calls counter records configurer and refresh runs, so a test can tell how often a
 * name was applied.
 */
package app.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import g.B.*;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class RegistriesTest {
  private int calls;

  @Test
  public void nodeConfigurationsAreDefinedSetAndRemoved() {
    NodeRealizerRegistry registry = GenericNode.getRegistry();
    UserDataHandler userData = new UserDataHandler() {
      public void storeUserData(GraphElement element, Object data, ObjectOutputStream out) {}

      public Object readUserData(GraphElement element, ObjectInputStream in) {
        return null;
      }

      public Object copyUserData(GraphElement source, Object data, GraphElement target) {
        return data;
      }
    };
    ZT zt = new ZT() {};
    // Each run of this configurer adds 1 to calls.
    vW configurer = node -> calls++;
    Map parts = registry.createMap();
    parts.put(UserDataHandler.class, userData);
    parts.put(ZT.class, zt);
    parts.put(vW.class, configurer);
    registry.defineConfig("round", parts);
    assertSame(userData, registry.getByType("round", UserDataHandler.class));
    assertSame(zt, registry.getByType("round", ZT.class));
    // A type never put in the map gives null, not an error.
    assertNull(registry.getByType("round", BN.class));

    GenericNode node = new GenericNode();
    registry.setConfig(node, "round");
    registry.setConfig(node, "round");
    // Setting the same configuration twice on one node runs its configurer only once.
    assertEquals(1, calls);
    try {
      registry.setConfig(node, "square");
      fail();
    } catch (IllegalArgumentException e) {
      // An unknown configuration name is rejected, with the name quoted in the message.
      assertTrue(e.getMessage().contains("\"square\""));
    }
    registry.removeConfig("round");
    assertFalse(registry.getConfigNames().contains("round"));
  }

  @Test
  public void routersAreCheckedLookedUpAndAppliedOnce() {
    RouterRegistry registry = RouterHost.getRegistry();
    Xo configurer = host -> calls++;
    Map services = registry.createServiceMap();
    services.put(Xo.class, configurer);
    registry.addRouter("orthogonal", services);
    assertSame(configurer, registry.getService("orthogonal", Xo.class));

    RouterHost host = new RouterHost() {
      @Override
      public void refresh() {
        calls += 10;
      }
    };
    registry.applyRouter(host, "orthogonal");
    registry.applyRouter(host, "orthogonal");
    // 11 means the configurer (adding 1) and refresh (adding 10) each ran once over two
    // applications.
    assertEquals(11, calls);

    Map incomplete = new HashMap();
    try {
      // Required parts are checked in turn: an empty map fails on PathCalculator, and one with
      // only a PathCalculator fails on BendHandler. Failed adds leave the earlier "orthogonal"
      // services in place.
      registry.addRouter("orthogonal", incomplete);
      fail();
    } catch (IllegalArgumentException e) {
      assertEquals("Need PathCalculator instance!", e.getMessage());
    }
    incomplete.put(PathCalculator.class, new DefaultPathCalculator());
    try {
      registry.addRouter("orthogonal", incomplete);
      fail();
    } catch (IllegalArgumentException e) {
      assertEquals("Need BendHandler instance!", e.getMessage());
    }
    assertSame(configurer, registry.getService("orthogonal", Xo.class));
    try {
      // Applying a name that was never added throws IllegalArgumentException.
      registry.applyRouter(host, "polyline");
      fail();
    } catch (IllegalArgumentException expected) {
    }
  }

  @Test
  public void styleSetsMergeTwoPartsWithTheDefaults() {
    Stylesheet defaultSheet = new Stylesheet() {};
    LayoutModel defaultModel = new LayoutModel() {};
    Stylesheet sheet = new Stylesheet() {};
    HitTester hitTester = new HitTester() {};
    Map defaults = new HashMap();
    defaults.put(Stylesheet.class, defaultSheet);
    defaults.put(LayoutModel.class, defaultModel);
    defaults.put(Painter.class, new Painter() {});
    Map overrides = new HashMap();
    overrides.put(Stylesheet.class, sheet);
    overrides.put(HitTester.class, hitTester);
    Context context = new Context(defaults);
    context.addStyle("bold", overrides);
    // An override wins for Stylesheet, and LayoutModel falls back to the default. Painter, present
    // only in the defaults, gives null, and HitTester comes from the overrides alone.
    assertSame(sheet, context.getStylePart("bold", Stylesheet.class));
    assertSame(defaultModel, context.getStylePart("bold", LayoutModel.class));
    assertNull(context.getStylePart("bold", Painter.class));
    assertSame(hitTester, context.getStylePart("bold", HitTester.class));
  }
}
