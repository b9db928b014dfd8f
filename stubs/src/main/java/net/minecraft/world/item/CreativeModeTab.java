// Stand-in for Minecraft's CreativeModeTab: icon, title and the generator of its display items.
package net.minecraft.world.item;

import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
    private final Supplier<ItemStack> iconGenerator;
    private final Component displayName;
    private final DisplayItemsGenerator displayItemsGenerator;

    private CreativeModeTab(Builder builder) {
        this.iconGenerator = builder.icon;
        this.displayName = builder.title;
        this.displayItemsGenerator = builder.generator;
    }

    public static Builder builder() {
        return new Builder();
    }

    /** getDisplayName */
    public Component m_40786_() {
        return displayName;
    }

    /** getIconItem */
    public ItemStack m_40787_() {
        // This calls the icon supplier on every call, while Minecraft builds the icon once and
        // keeps it.
        return iconGenerator.get();
    }

    /** Runs the tab's own display items generator into the output. */
    public void generateDisplayItems(ItemDisplayParameters parameters, Output output) {
        // Items go straight to the caller's output, while Minecraft collects them into the tab's
        // own display lists.
        displayItemsGenerator.m_257865_(parameters, output);
    }

    public enum TabVisibility { PARENT_AND_SEARCH_TABS, PARENT_TAB_ONLY, SEARCH_TAB_ONLY }

    /** What a tab's contents are built for (no parameters are read here). */
    public record ItemDisplayParameters() {}

    @FunctionalInterface
    public interface DisplayItemsGenerator {
        /** accept */
        void m_257865_(ItemDisplayParameters parameters, Output output);
    }

    public interface Output {
        /** accept(ItemStack, TabVisibility) */
        void m_246267_(ItemStack stack, TabVisibility visibility);

        /** accept(ItemLike) */
        default void m_246326_(ItemLike item) {
            m_246267_(new ItemStack(item), TabVisibility.PARENT_AND_SEARCH_TABS);
        }
    }

    public static class Builder {
        private Supplier<ItemStack> icon = () -> ItemStack.f_41583_;
        /**
         * The title stays null when none is set, while Minecraft's builder starts from an empty
         * component.
         */
        private Component title;
        private DisplayItemsGenerator generator = (parameters, output) -> {};

        /** icon */
        public Builder m_257737_(Supplier<ItemStack> icon) {
            this.icon = icon;
            return this;
        }

        /** title */
        public Builder m_257941_(Component title) {
            this.title = title;
            return this;
        }

        /** displayItems */
        public Builder m_257501_(DisplayItemsGenerator generator) {
            this.generator = generator;
            return this;
        }

        /** build */
        public CreativeModeTab m_257652_() {
            return new CreativeModeTab(this);
        }
    }
}
