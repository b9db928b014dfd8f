// Stand-in for Minecraft's Component/MutableComponent: literal or translated text with styles and siblings.
package net.minecraft.network.chat;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.minecraft.ChatFormatting;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Component {
    private static final Map<String, String> LANGUAGE = new HashMap<>();
    private final String text;
    private final boolean translatable;
    private final List<ChatFormatting> styles = new ArrayList<>();
    private final List<Component> siblings = new ArrayList<>();

    private Component(String text, boolean translatable) {
        this.text = text;
        this.translatable = translatable;
    }

    /** Loads a mod's assets/MODID/lang/en_us.json from the classpath, as the game's language manager does. */
    public static void loadLanguage(String modId) {
        try (InputStream in = Component.class.getClassLoader().getResourceAsStream("assets/" + modId + "/lang/en_us.json")) {
            if (in == null) return;
            JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            json.entrySet().forEach(e -> LANGUAGE.put(e.getKey(), e.getValue().getAsString()));
        } catch (Exception e) {
            throw new IllegalStateException("Bad language file of " + modId, e);
        }
    }

    /** literal */
    public static Component m_237113_(String text) { return new Component(text, false); }

    /** translatable */
    public static Component m_237115_(String key) { return new Component(key, true); }

    /** empty */
    public static Component m_237119_() { return new Component("", false); }

    /** withStyle */
    public Component m_130940_(ChatFormatting format) {
        styles.add(format);
        return this;
    }

    /** withStyle */
    public Component m_130944_(ChatFormatting... formats) {
        styles.addAll(Arrays.asList(formats));
        return this;
    }

    /** append */
    public Component m_7220_(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    /** copy */
    public Component m_6881_() {
        Component copy = new Component(text, translatable);
        copy.styles.addAll(styles);
        copy.siblings.addAll(siblings);
        return copy;
    }

    public List<ChatFormatting> getStyles() { return styles; }

    /** The component as chat JSON: its text, or its translation key. */
    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        // Writes only the text or the key, where the game's serializer also writes style fields
        // and an extra array of siblings.
        json.addProperty(translatable ? "translate" : "text", text);
        return json;
    }

    public String getString() {
        StringBuilder out = new StringBuilder(translatable ? LANGUAGE.getOrDefault(text, text) : text);
        siblings.forEach(s -> out.append(s.getString()));
        return out.toString();
    }

    @Override
    public String toString() { return getString(); }
}
