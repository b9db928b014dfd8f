// Stand-in for Forge's TierSortingRegistry: tool tiers kept in an order honouring each tier's after/before names.
package net.minecraftforge.common;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Deque;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import com.google.common.collect.LinkedHashMultimap;
import com.google.common.collect.SetMultimap;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.Tiers;

/**
 * Sorts the tiers again on every registration, so a cycle throws from registerTier straight away;
 * Forge records tiers and edges at registration and sorts them later, when tier data is loaded.
 */
public class TierSortingRegistry {
    private static final Map<ResourceLocation, Tier> tiers = new LinkedHashMap<>();
    private static final Map<Tier, ResourceLocation> names = new IdentityHashMap<>();
    private static final SetMultimap<ResourceLocation, ResourceLocation> edges = LinkedHashMultimap.create();
    private static final List<Tier> sortedTiers = new ArrayList<>();

    static {
        // Vanilla tiers form one chain by level (wood, gold, stone, iron, diamond, netherite).
        Tier previous = null;
        for (Tiers tier : Arrays.stream(Tiers.values()).sorted(Comparator.comparingInt(Tiers::m_6604_)).toList()) {
            registerTier(tier, new ResourceLocation(tier.name().toLowerCase()),
                    previous == null ? List.of() : List.of(previous), List.of());
            previous = tier;
        }
    }

    /** Entries of after/before are Tiers already registered, ResourceLocations or strings. */
    public static synchronized Tier registerTier(Tier tier, ResourceLocation name, List<Object> after, List<Object> before) {
        if (tiers.containsKey(name)) throw new IllegalStateException("Duplicate tier name " + name);
        for (Object a : after) edges.put(toName(a), name);
        for (Object b : before) edges.put(name, toName(b));
        tiers.put(name, tier);
        names.put(tier, name);
        recalculate();
        return tier;
    }

    public static synchronized List<Tier> getSortedTiers() {
        return List.copyOf(sortedTiers);
    }

    public static synchronized ResourceLocation getName(Tier tier) {
        return names.get(tier);
    }

    private static ResourceLocation toName(Object entry) {
        if (entry instanceof String s) return new ResourceLocation(s);
        if (entry instanceof ResourceLocation rl) return rl;
        if (entry instanceof Tier t) {
            return Objects.requireNonNull(names.get(t), "Can't have sorting dependencies for tiers not registered in the TierSortingRegistry");
        }
        throw new IllegalStateException("Invalid object type passed into the tier dependencies " + entry.getClass());
    }

    // Kahn's sort over the known tiers; ties keep registration order. Edges naming unknown tiers are ignored.
    private static void recalculate() {
        Map<ResourceLocation, Integer> incoming = new HashMap<>();
        tiers.keySet().forEach(n -> incoming.put(n, 0));
        edges.forEach((from, to) -> {
            if (tiers.containsKey(from) && tiers.containsKey(to)) incoming.merge(to, 1, Integer::sum);
        });
        Deque<ResourceLocation> ready = new ArrayDeque<>();
        tiers.keySet().stream().filter(n -> incoming.get(n) == 0).forEach(ready::add);
        List<Tier> result = new ArrayList<>();
        while (!ready.isEmpty()) {
            ResourceLocation n = ready.poll();
            result.add(tiers.get(n));
            for (ResourceLocation to : edges.get(n)) {
                if (tiers.containsKey(to) && incoming.merge(to, -1, Integer::sum) == 0) ready.add(to);
            }
        }
        if (result.size() != tiers.size()) throw new IllegalStateException("Tier sorting has a cycle: " + edges);
        sortedTiers.clear();
        sortedTiers.addAll(result);
    }
}
