/*
 * Keeps named realizer configurations, each a RealizerConfig built from a map keyed by part class,
 * and applies them to GenericNode instances. defineConfig builds a config and stores it under a
 * name. setConfig looks that name up, failing with IllegalArgumentException if it is unknown. When
 * the node's config changes, it runs the config's vW part on the node, then revalidates and
 * repaints it.
 */
package app.router;

import g.B.*;
import g.B.J.T;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class NodeRealizerRegistry {
   private final RealizerConfig defaultConfig;
   /**
    * Maps each config name to its RealizerConfig.
    */
   Map configs;
   Set configNames;

   private NodeRealizerRegistry() {
      this.defaultConfig = new RealizerConfig("DEFAULT");
      this.configs = new HashMap();
      // The view is backed by the map's key set, so it reflects later defines and removals but
      // cannot change them.
      this.configNames = Collections.unmodifiableSet(this.configs.keySet());
   }

   /**
    * Returns a new empty map for callers to fill with parts keyed by class before handing it to
    * defineConfig.
    */
   public Map createMap() {
      return new HashMap();
   }

   /**
    * A second call with the same name replaces the stored config. Nodes already holding the old
    * object keep it until setConfig is called again.
    */
   public void defineConfig(String name, Map parts) {
      RealizerConfig config = createConfig(name, parts);
      this.configs.put(name, config);
   }

   /**
    * Unlike getConfig, an unknown name yields null here, as does a type not listed below. Types
    * are matched by identity. A UserDataHandler request returns userDataHandler.
    */
   public Object getByType(String name, Class type) {
      RealizerConfig config = (RealizerConfig)this.configs.get(name);
      if (config == null) {
         return null;
      } else if (type == ZT.class) {
         return config.ztImpl;
      } else if (type == BN.class) {
         return config.bnImpl;
      } else if (type == An.class) {
         return config.anImpl;
      } else if (type == XC.class) {
         return config.xcImpl;
      } else if (type == Xf.class) {
         return config.xfImpl;
      } else if (type == X8.class) {
         return config.x8Impl;
      } else if (type == UserDataHandler.class) {
         return config.userDataHandler;
      } else if (type == jH.class) {
         return config.jHImpl;
      } else if (type == b.class) {
         return config.bImpl;
      } else if (type == jU.class) {
         return config.jUImpl;
      } else if (type == yX.class) {
         return config.yXImpl;
      } else if (type == T.class) {
         return config.tImpl;
      } else if (type == BG.class) {
         return config.bgImpl;
      } else if (type == vW.class) {
         return config.vWImpl;
      } else if (type == yl.class) {
         return config.ylImpl;
      } else if (type == yj.class) {
         return config.yjImpl;
      } else {
         return type == jB.class ? config.jBImpl : null;
      }
   }

   RealizerConfig getDefaultConfig() {
      return this.defaultConfig;
   }

   RealizerConfig getConfig(String name) {
      RealizerConfig config = (RealizerConfig)this.configs.get(name);
      if (config == null) {
         throw new IllegalArgumentException("Given configuration for GenericNodeRealizer does not exist: \"" + name + "\"");
      } else {
         return config;
      }
   }

   public void setConfig(GenericNode node, String name) {
      RealizerConfig config = this.getConfig(name);
      // Compared by identity, so setting the same object again skips configure, revalidate and
      // repaint. A redefined name yields a new object and is applied again.
      if (node.config != config) {
         node.config = config;
         applyConfig(node);
      }

   }

   public Set getConfigNames() {
      return this.configNames;
   }

   public void removeConfig(String name) {
      this.configs.remove(name);
   }

   static void applyConfig(GenericNode node) {
      // Without a vW part the configure step is skipped, but the node is still revalidated and
      // repainted.
      vW handler = node.config.vWImpl;
      if (handler != null) {
         handler.configure(node);
      }

      node.revalidate();
      node.repaint();
   }

   /**
    * Gives the node its own config that is never put in the map, so getConfig cannot find it by
    * name.
    */
   static void assignConfig(GenericNode node, String name, Map parts) {
      node.config = createConfig(name, parts);
      applyConfig(node);
   }

   /**
    * Each part is looked up by its class, and a missing key leaves that field null. A value of the
    * wrong type under a key fails here with ClassCastException.
    */
   private static RealizerConfig createConfig(String name, Map parts) {
      RealizerConfig config = new RealizerConfig(name);
      config.ztImpl = (ZT)parts.get(ZT.class);
      config.bnImpl = (BN)parts.get(BN.class);
      config.anImpl = (An)parts.get(An.class);
      config.xcImpl = (XC)parts.get(XC.class);
      config.xfImpl = (Xf)parts.get(Xf.class);
      config.x8Impl = (X8)parts.get(X8.class);
      config.userDataHandler = (UserDataHandler)parts.get(UserDataHandler.class);
      config.jHImpl = (jH)parts.get(jH.class);
      config.bImpl = (b)parts.get(b.class);
      config.jUImpl = (jU)parts.get(jU.class);
      config.yXImpl = (yX)parts.get(yX.class);
      config.tImpl = (T)parts.get(T.class);
      config.bgImpl = (BG)parts.get(BG.class);
      config.vWImpl = (vW)parts.get(vW.class);
      config.ylImpl = (yl)parts.get(yl.class);
      config.yjImpl = (yj)parts.get(yj.class);
      config.jBImpl = (jB)parts.get(jB.class);
      return config;
   }

   /**
    * The token argument is ignored; this builds the same empty registry as the private
    * constructor.
    */
   NodeRealizerRegistry(ConfigToken token) {
      this();
   }
}
