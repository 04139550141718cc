package ch.velberen.letterbox

/**
 * The languages the game speaks; code is a BCP 47 tag for the speech locale and the saved choice.
 */
enum class AppLanguage(val code: String, val displayName: String, val flagResId: Int) {
    /**
     * Entry names key the saved language, enabled letters and progress, so renaming an entry loses
     * its stored data.
     */
    ENGLISH("en", "English", R.drawable.flag_en),
    GERMAN("de", "Deutsch", R.drawable.flag_de),
    FRENCH("fr", "Français", R.drawable.flag_fr),
    SPANISH("es", "Español", R.drawable.flag_es),
    ITALIAN("it", "Italiano", R.drawable.flag_it),
    /**
     * This is the only code that carries a region.
     */
    PORTUGUESE_BR("pt-BR", "Português (Brasil)", R.drawable.flag_pt_br),
    POLISH("pl", "Polski", R.drawable.flag_pl),
    JAPANESE("ja", "日本語", R.drawable.flag_ja),
    KOREAN("ko", "한국어", R.drawable.flag_ko)
}
