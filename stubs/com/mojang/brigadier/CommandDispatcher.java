// Stand-in for the command library's dispatcher: literal and one-word argument nodes.
package com.mojang.brigadier;

import java.util.*;
import java.util.function.*;

public class CommandDispatcher<S> {
    final Node<S> root = new Node<>("", false);

    public void register(Node<S> node) { root.then(node); }
    // Runs the node reached by every word of the line, a literal before an argument; refuses an unknown line or a failed requirement.
    public int execute(String line, S source) {
        Node<S> node = root; Map<String, String> args = new HashMap<>();
        for (String word : line.trim().split(" +")) {
            // Throws IllegalArgumentException; Brigadier throws CommandSyntaxException.
            node = node.children.stream().filter(c -> c.argument || c.name.equals(word)).min(Comparator.comparing(c -> c.argument)).filter(c -> c.requires.test(source)).orElseThrow(() -> new IllegalArgumentException("Unknown or incomplete command: " + line));
            if (node.argument) args.put(node.name, word);
        }
        if (node.command == null) throw new IllegalArgumentException("Unknown or incomplete command: " + line);
        return node.command.applyAsInt(new Context<>(source, args));
    }

    public static class Node<S> {
        final String name; final boolean argument; final List<Node<S>> children = new ArrayList<>(); ToIntFunction<Context<S>> command; Predicate<S> requires = s -> true;
        public Node(String name, boolean argument) { this.name = name; this.argument = argument; }
        public Node<S> then(Node<S> child) { children.add(child); return this; }
        public Node<S> executes(ToIntFunction<Context<S>> command) { this.command = command; return this; }
        public Node<S> requires(Predicate<S> requires) { this.requires = requires; return this; }
    }

    public record Context<S>(S getSource, Map<String, String> args) {}
}
