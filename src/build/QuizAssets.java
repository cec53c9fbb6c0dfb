/*
 * Builds each operation's file as a JSON array by calling question once per slot, level by level,
 * with one Random shared by all five files and every call. Since all draws come from that one
 * sequence, reordering NAMES, the loops or the draws inside question shifts every later question.
 * Each file gets 240 objects with ids 1 to 240 counted per file, and ref_id carries the level, so
 * level 3 owns ids 25 to 36.
 */
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Writes the five quiz assets that QuizActivity reads (Addition.json to All_operation.json) into
 * the folder named by the first argument: twelve questions for each level 1 to 20, with numbers
 * that grow with the level. The fixed seed gives the same files on every build.
 */
public class QuizAssets {

    static final String[] NAMES = {"Addition", "Subtraction", "Multiplication", "Division", "All_operation"};
    static final String[] SIGNS = {"+", "-", "\u00d7", "\u00f7"};
    static final int PER_LEVEL = 12;

    public static void main(String[] args) throws IOException {
        // Needs a folder path as the first argument, or args[0] throws; missing parent folders are
        // created and an existing folder is reused.
        Path dir = Files.createDirectories(Path.of(args[0]));
        Random random = new Random(2026);
        for (int op = 0; op < NAMES.length; op++) {
            StringBuilder json = new StringBuilder("[");
            int id = 0;
            for (int level = 1; level <= 20; level++) {
                for (int i = 0; i < PER_LEVEL; i++) {
                    // All_operation mixes the four signs.
                    int sign = op < SIGNS.length ? op : random.nextInt(SIGNS.length);
                    // id is still 0 only before the first question, so every later object is
                    // preceded by a comma and the array stays valid JSON.
                    json.append(id == 0 ? "\n" : ",\n").append(question(++id, level, sign, random));
                }
            }
            Files.writeString(dir.resolve(NAMES[op] + ".json"), json.append("\n]\n"), StandardCharsets.UTF_8);
        }
    }

    static String question(int id, int level, int sign, Random random) {
        int a, b, answer;
        // Addition and subtraction operands run from 1 to max, which is 10 at level 1 and 105 at
        // level 20.
        int max = 5 * level + 5;
        switch (sign) {
            case 0:
                a = 1 + random.nextInt(max);
                b = 1 + random.nextInt(max);
                answer = a + b;
                break;
            case 1:
                b = 1 + random.nextInt(max);
                // The answer runs from 0 to max-1 and a is answer plus b, so a subtraction never
                // comes out below zero.
                answer = random.nextInt(max);
                a = answer + b;
                break;
            case 2:
                // Multiplication stays small: at level 1, a is 1 to 5 and b is 2 to 5, so products
                // reach at most 25.
                a = 1 + random.nextInt(level + 4);
                b = 2 + random.nextInt(level + 4);
                answer = a * b;
                break;
            default:
                // The dividend is built from the answer, so division always comes out whole.
                b = 2 + random.nextInt(level / 2 + 4);
                answer = 1 + random.nextInt(level + 4);
                a = answer * b;
        }
        // Three distinct wrong values near the answer, none negative, then the four shuffled.
        List<Integer> options = new ArrayList<>(List.of(answer));
        while (options.size() < 4) {
            // Draws from answer-10 to answer+10. The loop always ends, because even an answer of 0
            // leaves ten unused nonnegative values.
            int wrong = answer + random.nextInt(21) - 10;
            if (wrong >= 0 && !options.contains(wrong)) {
                options.add(wrong);
            }
        }
        Collections.shuffle(options, random);
        return String.format("{\"id\":\"%d\",\"number1\":\"%d\",\"sign\":\"%s\",\"number2\":\"%d\","
                        + "\"op_1\":\"%d\",\"op_2\":\"%d\",\"op_3\":\"%d\",\"op_4\":\"%d\",\"answer\":\"%d\",\"ref_id\":\"%d\"}",
                id, a, SIGNS[sign], b, options.get(0), options.get(1), options.get(2), options.get(3), answer, level);
    }
}
