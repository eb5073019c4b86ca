/*
 * Provides the grass and farmland settings from config/Ecological/grass.json. get_config calls
 * read_config. The file's text, when present, is turned into a GrassConfig by Gson, and an empty
 * result keeps default_config. A missing file makes read_config return null, and get_config then
 * writes the defaults to that path. The directory is created inside read_config, so it must run
 * before the write.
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
 * Gson maps each JSON key to the property of the same name. A file holding only some of the six
 * keys still replaces the defaults entirely.
 */
data class GrassConfig(
    @JvmField val probability_grass_grow_short_grass: Int,
    @JvmField val probability_grass_grow_tall_grass: Int,
    @JvmField val probability_farmland_grows_grass: Int,
    @JvmField val probability_farmland_grass_spread: Int,
    @JvmField val farmland_grass_spread_range: Int,
    @JvmField val farmland_grass_grow_range: Int,
) {
    companion object {
        @JvmStatic
        fun get_config(): GrassConfig? {
            val config = read_config()
            var cfg: GrassConfig? = default_config()
            if (config != null) {
                cfg = Gson().fromJson(config, GrassConfig::class.java) ?: cfg
            } else {
                val json = Gson().toJson(cfg)
                try {
                    val writer = FileWriter("config/Ecological/grass.json")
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
                // Creating the directory here is what lets the FileWriter in get_config open
                // grass.json when the file did not yet exist.
                if (!Files.exists(configDir)) {
                    Files.createDirectories(configDir)
                }

                val config = File("config/Ecological/grass.json")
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

        fun default_config(): GrassConfig {
            // Arguments follow declaration order, so probability_grass_grow_short_grass is 256,
            // probability_farmland_grass_spread is 8, and farmland_grass_grow_range is 5.
            return GrassConfig(256, 32, 8, 8, 2, 5)
        }
    }
}
