/*
 * Loads the puddle settings from config/Ecological/puddles.json, with defaults defined in code.
 * get_config depends on read_config, which ensures the config directory exists and yields the file
 * text, or null if the file cannot be found. Present text is parsed by Gson into a whole new
 * PuddleConfig. Absent text causes the defaults to be written out as JSON. A failure during that
 * write is logged, and the defaults are still returned.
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
import xyz.zalvebex.ecological.Ecological

/**
 * The property names double as JSON keys, for example "probability_puddle_spawn":1024 in the file
 * written from the defaults.
 */
data class PuddleConfig(
    @JvmField val puddle_grow_range: Int,
    @JvmField val probability_puddle_grow: Int,
    @JvmField val probability_puddle_new_layer: Int,
    @JvmField val probability_puddle_evaporate: Int,
    @JvmField val probability_puddle_spawn: Int
) {
    companion object {
        @JvmStatic
        fun get_config(): PuddleConfig? {
            val config = read_config()
            var cfg: PuddleConfig? = default_config()
            if (config != null) {
                // Gson returns null here for empty content, so the defaults are kept.
                cfg = Gson().fromJson(config, PuddleConfig::class.java) ?: cfg
            } else {
                // The object is serialised from default_config, since this branch is only reached
                // when read_config found no file.
                val json = Gson().toJson(cfg)
                try {
                    val writer = FileWriter("config/Ecological/puddles.json")
                    writer.use { writer.write(json) }
                } catch (e: IOException) {
                    Ecological.LOGGER.warn("Failed to create config file!")
                }
            }

            return cfg
        }

        fun read_config(): String? {
            try {
                val configDir = Path.of("config/Ecological")
                if (!Files.exists(configDir)) {
                    Files.createDirectories(configDir)
                }

                val config = File("config/Ecological/puddles.json")
                val reader = Scanner(config)
                val content = StringBuilder()
                while (reader.hasNextLine()) {
                    val line = reader.nextLine()
                    content.append(line)
                }
                reader.close()

                return content.toString()
            } catch (e: FileNotFoundException) {
                return null
            } catch (e: IOException) {
                throw RuntimeException(e)
            }
        }

        fun default_config(): PuddleConfig {
            // In declaration order: puddle_grow_range 2, probability_puddle_grow 32,
            // probability_puddle_new_layer 256, probability_puddle_evaporate 64,
            // probability_puddle_spawn 1024.
            return PuddleConfig(2, 32, 256, 64, 1024)
        }
    }
}
