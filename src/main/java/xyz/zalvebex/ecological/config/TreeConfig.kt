/*
 * Loads the tree settings from config/Ecological/trees.json and writes default settings there when
 * the file is absent. get_config calls read_config, which makes sure the directory exists and
 * returns the file text, or null if the file is missing. get_config then either parses that text
 * with Gson or writes the JSON of default_config to disk. Each property is a JVM field, so Java
 * code reads them directly.
 */
package xyz.zalvebex.ecological.config

import com.google.gson.Gson
import java.io.File
import java.io.FileNotFoundException
import java.io.FileWriter
import java.io.IOException
import java.nio.file.Files
import java.nio.file.Path
import java.util.Scanner
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import xyz.zalvebex.ecological.Ecological

data class TreeConfig(
    @JvmField val probability_tree_place_leaf_litter: Int,
    @JvmField val probability_tree_place_seed: Int,
    @JvmField val tree_drop_leaves_distance: Int,
    @JvmField val tree_seed_place_distance: Int,
    @JvmField val probability_leaves_decay: Int,
    @JvmField val probability_grass_grow_podzol: Int,
    @JvmField val grass_grow_podzol_distance: Int,
    @JvmField val seed_tree_check_distance: Int
) {
    companion object {
        @JvmStatic
        fun get_config(): TreeConfig? {
            val config = read_config()
            var cfg = default_config()

            // A file that exists but is empty still reads as "", not null, so it goes to Gson,
            // which gives null for it: the defaults are kept then, and the file is never rewritten.
            if (config != null) {
                val gson = Gson()
                // The defaults are used only when Gson returns null: keys missing from the file
                // are not filled in from default_config. Malformed JSON makes fromJson throw, and
                // nothing here catches it.
                cfg = gson.fromJson(config, TreeConfig::class.java) ?: cfg
            } else {
                val json = Gson().toJson(cfg)
                try {
                    val writer = FileWriter("config/Ecological/trees.json")
                    // A failed write is only logged, and the defaults are still returned.
                    writer.use { writer.write(json) }
                } catch (ignored: IOException) {
                    Ecological.LOGGER.warn("Failed to create config file!")
                }
            }

            return cfg
        }

        fun read_config(): String? {
            try {
                val configDir = Path.of("config/Ecological")
                if (!Files.exists(configDir)) {
                    // Creating the directory here lets the FileWriter in get_config succeed on a
                    // first run.
                    Files.createDirectories(configDir)
                }

                val config = File("config/Ecological/trees.json")
                val reader = Scanner(config)
                val content = StringBuilder()

                while (reader.hasNextLine()) {
                    val line = reader.nextLine()
                    // Lines are appended with no separator, so the returned text has no line
                    // breaks.
                    content.append(line)
                }

                reader.close()
                return content.toString()
            } catch (ignored: FileNotFoundException) {
                return null
            } catch (e: IOException) {
                throw RuntimeException(e)
            }
        }

        fun default_config(): TreeConfig {
            return TreeConfig(32, 256, 16, 32, 32, 128, 2, 16)
        }
    }
}
