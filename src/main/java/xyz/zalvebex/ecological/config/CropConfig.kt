/*
 * Reads the crop settings from config/Ecological/crops.json and falls back to defaults built in
 * code. read_config returns the file's lines joined together, or null if the file is missing.
 * get_config parses that text with Gson. On null, it writes the default values to the file as JSON
 * instead. The nullable return type is never actually null when get_config returns, because both
 * branches begin from default_config.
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
 * Properties serialise under their own names, giving
 * {"probability_mixed_seeds_grass":3,"probability_wild_crop_spread":8,"wild_crop_spread_distance":3}
 * for the defaults.
 */
data class CropConfig(
    @JvmField val probability_mixed_seeds_grass: Int,
    @JvmField val probability_wild_crop_spread: Int,
    @JvmField val wild_crop_spread_distance: Int
) {
    companion object {
        @JvmStatic
        fun get_config(): CropConfig? {
            val config = read_config()
            var cfg: CropConfig? = default_config()
            if (config != null) {
                cfg = Gson().fromJson(config, CropConfig::class.java) ?: cfg
            } else {
                val json = Gson().toJson(cfg)
                try {
                    val writer = FileWriter("config/Ecological/crops.json")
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

                val config = File("config/Ecological/crops.json")
                val reader = Scanner(config)
                val content = StringBuilder()
                // Lines are appended with no separator between them. JSON treats line breaks
                // between tokens as whitespace, so Gson still reads a multi-line file.
                while (reader.hasNextLine()) {
                    val line = reader.nextLine()
                    content.append(line)
                }
                reader.close()

                return content.toString()
            } catch (e: FileNotFoundException) {
                return null
            } catch (e: IOException) {
                // Other I/O failures, such as failing to create the directory, are rethrown
                // unchecked and propagate through get_config.
                throw RuntimeException(e)
            }
        }

        fun default_config(): CropConfig {
            return CropConfig(3, 8, 3)
        }
    }
}
