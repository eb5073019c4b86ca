/*
 * Supplies the berry bush settings stored in config/Ecological/berrybush.json. get_config starts
 * from default_config and calls read_config. If the file exists, Gson parses its text into a new
 * object that replaces the defaults. If the file is missing, the defaults are serialised and
 * written there so a file exists on the next call. read_config creates the directory before it
 * reads, which the later write depends on.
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
 * The JSON keys match these property names. With the defaults, the file reads
 * {"berry_bush_spread_distance":5,"probability_berry_bush_spread":4}.
 */
data class BerryBushConfig(@JvmField val berry_bush_spread_distance: Int, @JvmField val probability_berry_bush_spread: Int) {
    companion object {
        @JvmStatic
        fun get_config(): BerryBushConfig? {
            val config = read_config()
            var cfg: BerryBushConfig? = default_config()
            if (config != null) {
                // Empty text parses to null and keeps the defaults. Malformed JSON makes Gson
                // throw, and that exception leaves get_config uncaught.
                cfg = Gson().fromJson(config, BerryBushConfig::class.java) ?: cfg
            } else {
                val json = Gson().toJson(cfg)
                try {
                    val writer = FileWriter("config/Ecological/berrybush.json")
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

                val config = File("config/Ecological/berrybush.json")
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

        fun default_config(): BerryBushConfig {
            return BerryBushConfig(5, 4)
        }
    }
}
