// Stand-in for the shader mod, reached by reflection: its config, saved to config/iris.properties.
package net.irisshaders.iris;

import java.io.*;
import java.util.Properties;
import net.minecraft.client.Minecraft;

public class Iris {
    static final IrisConfig config = new IrisConfig();
    public static IrisConfig getIrisConfig() { return config; }
    /**
     * Does nothing in this stub, while in Iris it reloads the shader pack.
     */
    public static void reload() {}

    public static class IrisConfig {
        final Properties properties = new Properties();
        public void setShadersEnabled(boolean enabled) { properties.setProperty("enableShaders", String.valueOf(enabled)); }
        public void setShaderPackName(String name) { properties.setProperty("shaderPack", name); }
        public void save() throws IOException { File file = new File(Minecraft.m_91087_().f_91069_, "config/iris.properties"); file.getParentFile().mkdirs(); try (Writer w = new FileWriter(file)) { properties.store(w, null); } }
    }
}
