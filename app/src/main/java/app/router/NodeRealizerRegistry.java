package app.router;

import g.B.*;
import g.B.J.T;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class NodeRealizerRegistry {
   private final RealizerConfig defaultConfig;
   Map configs;
   Set configNames;

   private NodeRealizerRegistry() {
      this.defaultConfig = new RealizerConfig("DEFAULT");
      this.configs = new HashMap();
      // Live read-only view of the keys, so it follows later defineConfig and removeConfig calls
      // but cannot be changed through it.
      this.configNames = Collections.unmodifiableSet(this.configs.keySet());
   }

   public Map createMap() {
      return new HashMap();
   }

   /**
    * Replaces any config of the same name. Nodes already holding the old instance keep it and are
    * not reapplied.
    */
   public void defineConfig(String name, Map parts) {
      RealizerConfig config = createConfig(name, parts);
      this.configs.put(name, config);
   }

   /**
    * Unlike getConfig, an unknown name yields null here, as does a type not listed below. Types
    * are matched by identity with the cached class objects. A Z7 request returns userDataHandler.
    */
   public Object getByType(String name, Class type) {
      RealizerConfig config = (RealizerConfig)this.configs.get(name);
      if (config == null) {
         return null;
      } else if (type == (GenericNode.ztClass == null ? (GenericNode.ztClass = GenericNode.loadClass("g.B.ZT")) : GenericNode.ztClass)) {
         return config.ztImpl;
      } else if (type == (GenericNode.bnClass == null ? (GenericNode.bnClass = GenericNode.loadClass("g.B.BN")) : GenericNode.bnClass)) {
         return config.bnImpl;
      } else if (type == (GenericNode.anClass == null ? (GenericNode.anClass = GenericNode.loadClass("g.B.An")) : GenericNode.anClass)) {
         return config.anImpl;
      } else if (type == (GenericNode.xcClass == null ? (GenericNode.xcClass = GenericNode.loadClass("g.B.XC")) : GenericNode.xcClass)) {
         return config.xcImpl;
      } else if (type == (GenericNode.xfClass == null ? (GenericNode.xfClass = GenericNode.loadClass("g.B.Xf")) : GenericNode.xfClass)) {
         return config.xfImpl;
      } else if (type == (GenericNode.x8Class == null ? (GenericNode.x8Class = GenericNode.loadClass("g.B.X8")) : GenericNode.x8Class)) {
         return config.x8Impl;
      } else if (type == (GenericNode.z7Class == null ? (GenericNode.z7Class = GenericNode.loadClass("app.router.Z7")) : GenericNode.z7Class)) {
         return config.userDataHandler;
      } else if (type == (GenericNode.jHClass == null ? (GenericNode.jHClass = GenericNode.loadClass("g.B.jH")) : GenericNode.jHClass)) {
         return config.jHImpl;
      } else if (type == (GenericNode.bClass == null ? (GenericNode.bClass = GenericNode.loadClass("g.B.b")) : GenericNode.bClass)) {
         return config.bImpl;
      } else if (type == (GenericNode.jUClass == null ? (GenericNode.jUClass = GenericNode.loadClass("g.B.jU")) : GenericNode.jUClass)) {
         return config.jUImpl;
      } else if (type == (GenericNode.yXClass == null ? (GenericNode.yXClass = GenericNode.loadClass("g.B.yX")) : GenericNode.yXClass)) {
         return config.yXImpl;
      } else if (type == (GenericNode.tClass == null ? (GenericNode.tClass = GenericNode.loadClass("g.B.J.T")) : GenericNode.tClass)) {
         return config.tImpl;
      } else if (type == (GenericNode.bgClass == null ? (GenericNode.bgClass = GenericNode.loadClass("g.B.BG")) : GenericNode.bgClass)) {
         return config.bgImpl;
      } else if (type == (GenericNode.vWClass == null ? (GenericNode.vWClass = GenericNode.loadClass("g.B.vW")) : GenericNode.vWClass)) {
         return config.vWImpl;
      } else if (type == (GenericNode.ylClass == null ? (GenericNode.ylClass = GenericNode.loadClass("g.B.yl")) : GenericNode.ylClass)) {
         return config.ylImpl;
      } else if (type == (GenericNode.yjClass == null ? (GenericNode.yjClass = GenericNode.loadClass("g.B.yj")) : GenericNode.yjClass)) {
         return config.yjImpl;
      } else {
         return type == (GenericNode.jBClass == null ? (GenericNode.jBClass = GenericNode.loadClass("g.B.jB")) : GenericNode.jBClass) ? config.jBImpl : null;
      }
   }

   /**
    * This config is never put into configs, so getConfig("DEFAULT") throws unless a config of that
    * name is defined as well.
    */
   RealizerConfig getDefaultConfig() {
      return this.defaultConfig;
   }

   /**
    * Throws IllegalArgumentException for unknown names, including names dropped by removeConfig.
    */
   RealizerConfig getConfig(String name) {
      RealizerConfig config = (RealizerConfig)this.configs.get(name);
      if (config == null) {
         throw new IllegalArgumentException("Given configuration for GenericNodeRealizer does not exist: \"" + name + "\"");
      } else {
         return config;
      }
   }

   /**
    * Reapplies only when the node gets a different config instance. An unknown name throws before
    * the node is touched.
    */
   public void setConfig(GenericNode node, String name) {
      RealizerConfig config = this.getConfig(name);
      if (node.config != config) {
         node.config = config;
         applyConfig(node);
      }

   }

   public Set getConfigNames() {
      return this.configNames;
   }

   /**
    * Nodes already using this config keep their reference. Removing an absent name does nothing.
    */
   public void removeConfig(String name) {
      this.configs.remove(name);
   }

   /**
    * The vW part, when present, configures the node before revalidate and repaint so both see its
    * changes.
    */
   static void applyConfig(GenericNode node) {
      vW handler = node.config.vWImpl;
      if (handler != null) {
         handler.configure(node);
      }

      node.revalidate();
      node.repaint();
   }

   /**
    * The config built here is never registered in configs and is applied unconditionally.
    */
   static void assignConfig(GenericNode node, String name, Map parts) {
      node.config = createConfig(name, parts);
      applyConfig(node);
   }

   /**
    * Parts are keyed by Class objects. A missing key leaves that field null, and a value of the
    * wrong type throws ClassCastException.
    */
   private static RealizerConfig createConfig(String name, Map parts) {
      RealizerConfig config = new RealizerConfig(name);
      config.ztImpl = (ZT)parts.get(GenericNode.ztClass == null ? (GenericNode.ztClass = GenericNode.loadClass("g.B.ZT")) : GenericNode.ztClass);
      config.bnImpl = (BN)parts.get(GenericNode.bnClass == null ? (GenericNode.bnClass = GenericNode.loadClass("g.B.BN")) : GenericNode.bnClass);
      config.anImpl = (An)parts.get(GenericNode.anClass == null ? (GenericNode.anClass = GenericNode.loadClass("g.B.An")) : GenericNode.anClass);
      config.xcImpl = (XC)parts.get(GenericNode.xcClass == null ? (GenericNode.xcClass = GenericNode.loadClass("g.B.XC")) : GenericNode.xcClass);
      config.xfImpl = (Xf)parts.get(GenericNode.xfClass == null ? (GenericNode.xfClass = GenericNode.loadClass("g.B.Xf")) : GenericNode.xfClass);
      config.x8Impl = (X8)parts.get(GenericNode.x8Class == null ? (GenericNode.x8Class = GenericNode.loadClass("g.B.X8")) : GenericNode.x8Class);
      config.userDataHandler = (Z7)parts.get(GenericNode.z7Class == null ? (GenericNode.z7Class = GenericNode.loadClass("app.router.Z7")) : GenericNode.z7Class);
      config.jHImpl = (jH)parts.get(GenericNode.jHClass == null ? (GenericNode.jHClass = GenericNode.loadClass("g.B.jH")) : GenericNode.jHClass);
      config.bImpl = (b)parts.get(GenericNode.bClass == null ? (GenericNode.bClass = GenericNode.loadClass("g.B.b")) : GenericNode.bClass);
      config.jUImpl = (jU)parts.get(GenericNode.jUClass == null ? (GenericNode.jUClass = GenericNode.loadClass("g.B.jU")) : GenericNode.jUClass);
      config.yXImpl = (yX)parts.get(GenericNode.yXClass == null ? (GenericNode.yXClass = GenericNode.loadClass("g.B.yX")) : GenericNode.yXClass);
      config.tImpl = (T)parts.get(GenericNode.tClass == null ? (GenericNode.tClass = GenericNode.loadClass("g.B.J.T")) : GenericNode.tClass);
      config.bgImpl = (BG)parts.get(GenericNode.bgClass == null ? (GenericNode.bgClass = GenericNode.loadClass("g.B.BG")) : GenericNode.bgClass);
      config.vWImpl = (vW)parts.get(GenericNode.vWClass == null ? (GenericNode.vWClass = GenericNode.loadClass("g.B.vW")) : GenericNode.vWClass);
      config.ylImpl = (yl)parts.get(GenericNode.ylClass == null ? (GenericNode.ylClass = GenericNode.loadClass("g.B.yl")) : GenericNode.ylClass);
      config.yjImpl = (yj)parts.get(GenericNode.yjClass == null ? (GenericNode.yjClass = GenericNode.loadClass("g.B.yj")) : GenericNode.yjClass);
      config.jBImpl = (jB)parts.get(GenericNode.jBClass == null ? (GenericNode.jBClass = GenericNode.loadClass("g.B.jB")) : GenericNode.jBClass);
      return config;
   }

   /**
    * Delegates to the private constructor. The token is not read.
    */
   NodeRealizerRegistry(ConfigToken token) {
      this();
   }
}
