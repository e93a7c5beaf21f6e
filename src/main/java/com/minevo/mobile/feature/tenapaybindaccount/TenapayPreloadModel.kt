/*
 * Holds code-to-label lookup tables for channels, coin categories, banks and wallets. It picks a
 * default entry from them for a requested key and carries them between Android components through
 * a Parcel. Each getDefault method looks in one map for an exact key match and otherwise falls
 * back to that map's first entry, so the result depends on the map's iteration order.
 * writeToParcel and CREATOR.createFromParcel share one layout: four blocks in the order bank,
 * wallet, coin category, channel, each a size followed by key and value strings. createDefault
 * supplies a populated instance whose maps keep insertion order.
 */
package com.minevo.mobile.feature.tenapaybindaccount

import android.os.Parcel
import android.os.Parcelable

/**
 * Each map pairs a code with a display label. As a data class, equals and hashCode compare all
 * four maps by content, so two instances with the same entries in a different order are equal.
 * channelItems is typed LinkedHashMap, which fixes its iteration order and so the entry
 * getDefaultChannelItem falls back to.
 */
data class TenapayPreloadModel(
    val bankChannelItems: Map<String, String>,
    val walletChannelItems: Map<String, String>,
    val coinCategoryItems: Map<String, String>,
    val channelItems: LinkedHashMap<String, String>
) : Parcelable {
    /**
     * Returns the channelItems entry whose key equals the argument, else the first entry. With
     * createDefault data, "WALLET" gives ("WALLET", "Wallet"), while null or an unmatched string
     * such as "USD" gives ("BANK_CARD", "Bank Card"). Throws NoSuchElementException when
     * channelItems is empty, because both fallbacks call first().
     */
    fun getDefaultChannelItem(currency: String?): Pair<String, String> {
        return if (currency != null) {
            // Map keys are unique, so this filtered copy holds zero or one entry; filterKeys walks
            // every key and builds a new map on each call.
            val filteredMaps = channelItems.filterKeys { it == currency }
            val firstItem = filteredMaps.entries.firstOrNull()
            if (firstItem != null) {
                Pair(firstItem.key, firstItem.value)
            } else {
                // An unmatched non-null argument gets the same fallback as a null argument below.
                val firstEntry = channelItems.entries.first()
                Pair(firstEntry.key, firstEntry.value)
            }
        } else {
            val firstEntry = channelItems.entries.first()
            Pair(firstEntry.key, firstEntry.value)
        }
    }

    /**
     * Same lookup as getDefaultChannelItem but over coinCategoryItems. For createDefault data,
     * "PHP" gives ("PHP", "PHP"), and null or "USD" gives ("IDR", "IDR") because mutableMapOf
     * keeps insertion order. An empty coinCategoryItems makes first() throw
     * NoSuchElementException.
     */
    fun getDefaultCoinCategoryItem(currency: String?): Pair<String, String> {
        return if (currency != null) {
            val filteredMaps = coinCategoryItems.filterKeys { it == currency }
            val firstItem = filteredMaps.entries.firstOrNull()
            if (firstItem != null) {
                Pair(firstItem.key, firstItem.value)
            } else {
                val firstEntry = coinCategoryItems.entries.first()
                Pair(firstEntry.key, firstEntry.value)
            }
        } else {
            val firstEntry = coinCategoryItems.entries.first()
            Pair(firstEntry.key, firstEntry.value)
        }
    }

    /**
     * The channel argument selects which map is searched, and the currency argument is matched
     * against that map's keys. With createDefault data, ("BCA", "BANK_CARD") gives ("BCA", "Bank
     * Central Asia (BCA)") and (null, "BANK_CARD") gives ("ACEH", "BPD Aceh"). ("OVO", "WALLET")
     * gives ("OVO", "OVO"), and ("BCA", "WALLET") falls back to ("GOPAY", "Gopay").
     */
    fun getDefaultWalletChannelItem(currency: String?, channel: String?): Pair<String, String> {
        // Only the exact string "BANK_CARD" takes this branch; every other channel, including null
        // and other spellings, uses walletChannelItems below.
        if (channel == "BANK_CARD") {
            return if (currency != null) {
                val filteredMaps = bankChannelItems.filterKeys { it == currency }
                val firstItem = filteredMaps.entries.firstOrNull()
                if (firstItem != null) {
                    Pair(firstItem.key, firstItem.value)
                } else {
                    // An empty bankChannelItems makes first() throw NoSuchElementException here
                    // and on the null path.
                    val firstEntry = bankChannelItems.entries.first()
                    Pair(firstEntry.key, firstEntry.value)
                }
            } else {
                val firstEntry = bankChannelItems.entries.first()
                Pair(firstEntry.key, firstEntry.value)
            }
        }

        // Reached whenever channel is not "BANK_CARD"; wallet codes are searched the same way, and
        // an empty walletChannelItems makes first() throw.
        return if (currency != null) {
            val filteredMaps = walletChannelItems.filterKeys { it == currency }
            val firstItem = filteredMaps.entries.firstOrNull()
            if (firstItem != null) {
                Pair(firstItem.key, firstItem.value)
            } else {
                val firstEntry = walletChannelItems.entries.first()
                Pair(firstEntry.key, firstEntry.value)
            }
        } else {
            val firstEntry = walletChannelItems.entries.first()
            Pair(firstEntry.key, firstEntry.value)
        }
    }

    /**
     * Zero tells the framework the parcel carries no file descriptors; only ints and strings are
     * written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * flags is not read. Each map is written as its size, then alternating key and value strings
     * in the map's iteration order. createFromParcel must therefore read the blocks in this exact
     * sequence: bank, wallet, coin category, channel. Adding, removing or reordering a block on
     * only one side makes the reader pair sizes and strings with the wrong map.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // The count tells the reader how many key-value pairs belong to this block before the next
        // size int begins.
        out.writeInt(bankChannelItems.size)
        for ((key, value) in bankChannelItems) {
            out.writeString(key)
            out.writeString(value)
        }

        out.writeInt(walletChannelItems.size)
        for ((key, value) in walletChannelItems) {
            out.writeString(key)
            out.writeString(value)
        }

        out.writeInt(coinCategoryItems.size)
        for ((key, value) in coinCategoryItems) {
            out.writeString(key)
            out.writeString(value)
        }

        // Written last, so it is also read last; its order survives because the reader rebuilds it
        // as a LinkedHashMap.
        out.writeInt(channelItems.size)
        for ((key, value) in channelItems) {
            out.writeString(key)
            out.writeString(value)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TenapayPreloadModel> = object : Parcelable.Creator<TenapayPreloadModel> {
            // Strings are stored exactly as read, without replacing missing ones.
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): TenapayPreloadModel {
                // Reads mirror writeToParcel: each size int comes first, then that many key and
                // value strings. A negative size from a malformed parcel makes the LinkedHashMap
                // constructor throw IllegalArgumentException.
                val bankSize = parcel.readInt()
                // A LinkedHashMap keeps entries in the order they were written, so the fallback
                // entry picked by the getDefault methods survives a round trip when the source map
                // was ordered.
                val bankItems = LinkedHashMap<String?, String?>(bankSize)
                for (i in 0 until bankSize) {
                    // Kotlin evaluates the index before the assigned value, so the key string is
                    // read before the value string, matching the key-then-value order of
                    // writeToParcel.
                    bankItems[parcel.readString()] = parcel.readString()
                }

                val walletSize = parcel.readInt()
                val walletItems = LinkedHashMap<String?, String?>(walletSize)
                for (i in 0 until walletSize) {
                    walletItems[parcel.readString()] = parcel.readString()
                }

                val coinSize = parcel.readInt()
                val coinItems = LinkedHashMap<String?, String?>(coinSize)
                for (i in 0 until coinSize) {
                    coinItems[parcel.readString()] = parcel.readString()
                }

                val channelSize = parcel.readInt()
                val channelItems = LinkedHashMap<String?, String?>(channelSize)
                for (i in 0 until channelSize) {
                    channelItems[parcel.readString()] = parcel.readString()
                }

                // These casts are not checked at runtime. channelItems is already a LinkedHashMap,
                // the type the constructor's fourth parameter requires.
                return TenapayPreloadModel(
                    bankItems as Map<String, String>,
                    walletItems as Map<String, String>,
                    coinItems as Map<String, String>,
                    channelItems as LinkedHashMap<String, String>
                )
            }

            // Used by the framework when unparceling arrays; it only allocates null slots to be
            // filled later.
            override fun newArray(size: Int): Array<TenapayPreloadModel?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Builds fresh maps on every call, so two results never share map instances. Each map
         * comes from a Kotlin builder that keeps insertion order, which fixes every fallback:
         * "BANK_CARD" for channels, "IDR" for coin categories, "GOPAY" for wallets and "ACEH" for
         * banks.
         */
        fun createDefault(): TenapayPreloadModel {
            // linkedMapOf yields the LinkedHashMap type that the channelItems parameter demands;
            // mutableMapOf is declared as MutableMap and would not compile there.
            val channelItems = linkedMapOf(
                "BANK_CARD" to "Bank Card",
                "WALLET" to "Wallet"
            )
            val coinCategoryItems = mutableMapOf(
                "IDR" to "IDR",
                "PHP" to "PHP"
            )
            val walletChannelItems = mutableMapOf(
                "GOPAY" to "Gopay",
                "OVO" to "OVO",
                "DANA" to "DANA",
                "LINKAJA" to "LinkAja",
                "SHOPEEPAY" to "Shopeepay"
            )
            // Keys are the codes matched by getDefaultWalletChannelItem on the "BANK_CARD" path,
            // and values are display names. "ACEH" is listed first and so becomes the fallback. If
            // a key were repeated in this list, only its last value would be kept.
            val bankChanelItems = mutableMapOf(
                "ACEH" to "BPD Aceh",
                "ACEH_UUS" to "BPD Aceh UUS",
                "AGRIS" to "Bank Agris",
                "AGRONIAGA" to "Bank BRI Agroniaga",
                "AMAR" to "Bank Amar Indonesia (formerly Anglomas International Bank)",
                "ANZ" to "Bank ANZ Indonesia",
                "ARTA_NIAGA_KENCANA" to "Bank Arta Niaga Kencana",
                "ARTHA" to "Bank Artha Graha International",
                "ARTOS" to "Bank Artos Indonesia",
                "BALI" to "BPD Bali",
                "BAML" to "Bank of America Merill-Lynch",
                "BANGKOK" to "Bangkok Bank",
                "BANTEN" to "BPD Banten (formerly Bank Pundi Indonesia)",
                "BCA" to "Bank Central Asia (BCA)",
                "BCA_SYR" to "Bank Central Asia (BCA) Syariah",
                "BENGKULU" to "BPD Bengkulu",
                "BISNIS_INTERNASIONAL" to "Bank Bisnis Internasional",
                "BJB" to "Bank BJB",
                "BJB_SYR" to "Bank BJB Syariah",
                "BNI" to "Bank Negara Indonesia (BNI)",
                "BNI_SYR" to "Bank BNI Syariah",
                "BNP_PARIBAS" to "Bank BNP Paribas",
                "BOC" to "Bank of China (BOC)",
                "BRI" to "Bank Rakyat Indonesia (BRI)",
                "BRI_SYR" to "Bank Syariah BRI",
                "BTN" to "Bank Tabungan Negara (BTN)",
                "BTN_UUS" to "Bank Tabungan Negara (BTN) UUS",
                "BTPN_SYARIAH" to "BTPN Syariah (formerly Bank Sahabat Purba Danarta and Bank Tabungan Pensiunan Nasional UUS)",
                "BUKOPIN" to "Bank Bukopin",
                "BUKOPIN_SYR" to "Bank Syariah Bukopin",
                "BUMI_ARTA" to "Bank Bumi Arta",
                "CAPITAL" to "Bank Capital Indonesia",
                "CCB" to "China Construction Bank Indonesia (formerly Bank Antar Daerah and Bank Windu Kentjana International)",
                "CENTRATAMA" to "Centratama Nasional Bank",
                "CHINATRUST" to "Bank Chinatrust Indonesia",
                "CIMB" to "Bank CIMB Niaga",
                "CIMB_UUS" to "Bank CIMB Niaga UUS",
                "CITIBANK" to "Citibank",
                "COMMONWEALTH" to "Bank Commonwealth",
                "DAERAH_ISTIMEWA" to "BPD Daerah Istimewa Yogyakarta (DIY)",
                "DAERAH_ISTIMEWA_UUS" to "BPD Daerah Istimewa Yogyakarta (DIY) UUS",
                "DANAMON" to "Bank Danamon",
                "DANAMON_UUS" to "Bank Danamon UUS",
                "DBS" to "Bank DBS Indonesia",
                "DEUTSCHE" to "Deutsche Bank",
                "DINAR_INDONESIA" to "Bank Dinar Indonesia",
                "DKI" to "Bank DKI",
                "DKI_UUS" to "Bank DKI UUS",
                "EXIMBANK" to "Indonesia Eximbank (formerly Bank Ekspor Indonesia)",
                "FAMA" to "Bank Fama International",
                "GANESHA" to "Bank Ganesha",
                "HANA" to "Bank Hana",
                "HARDA_INTERNASIONAL" to "Bank Harda Internasional",
                "HSBC" to "Hongkong and Shanghai Bank Corporation (HSBC) (formerly Bank Ekonomi Raharja)",
                "ICBC" to "Bank ICBC Indonesia",
                "INA_PERDANA" to "Bank Ina Perdania",
                "INDEX_SELINDO" to "Bank Index Selindo",
                "INDIA" to "Bank of India Indonesia",
                "JAMBI" to "BPD Jambi",
                "JAMBI_UUS" to "BPD Jambi UUS",
                "JASA_JAKARTA" to "Bank Jasa Jakarta",
                "JAWA_TENGAH" to "BPD Jawa Tengah",
                "JAWA_TENGAH_UUS" to "BPD Jawa Tengah UUS",
                "JAWA_TIMUR" to "BPD Jawa Timur",
                "JAWA_TIMUR_UUS" to "BPD Jawa Timur UUS",
                "JPMORGAN" to "JP Morgan Chase Bank",
                "JTRUST" to "Bank JTrust Indonesia (formerly Bank Mutiara)",
                "KALIMANTAN_BARAT" to "BPD Kalimantan Barat",
                "KALIMANTAN_BARAT_UUS" to "BPD Kalimantan Barat UUS",
                "KALIMANTAN_SELATAN" to "BPD Kalimantan Selatan",
                "KALIMANTAN_SELATAN_UUS" to "BPD Kalimantan Selatan UUS",
                "KALIMANTAN_TENGAH" to "BPD Kalimantan Tengah",
                "KALIMANTAN_TIMUR" to "BPD Kalimantan Timur",
                "KALIMANTAN_TIMUR_UUS" to "BPD Kalimantan Timur UUS",
                "KESEJAHTERAAN_EKONOMI" to "Bank Kesejahteraan Ekonomi",
                "LAMPUNG" to "BPD Lampung",
                "MALUKU" to "BPD Maluku",
                "MANDIRI" to "Bank Mandiri",
                "MANDIRI_SYR" to "Bank Syariah Mandiri",
                "MANDIRI_TASPEN" to "Mandiri Taspen Pos (formerly Bank Sinar Harapan Bali)",
                "MASPION" to "Bank Maspion Indonesia",
                "MAYAPADA" to "Bank Mayapada International",
                "MAYBANK" to "Bank Maybank (formerly BII)",
                "MAYBANK_SYR" to "Bank Maybank Syariah Indonesia",
                "MAYORA" to "Bank Mayora",
                "MEGA" to "Bank Mega",
                "MEGA_SYR" to "Bank Syariah Mega",
                "MESTIKA_DHARMA" to "Bank Mestika Dharma",
                "MITRA_NIAGA" to "Bank Mitra Niaga",
                "MITSUI" to "Bank Sumitomo Mitsui Indonesia",
                "MIZUHO" to "Bank Mizuho Indonesia",
                "MNC_INTERNASIONAL" to "Bank MNC Internasional",
                "MUAMALAT" to "Bank Muamalat Indonesia",
                "MULTI_ARTA_SENTOSA" to "Bank Multi Arta Sentosa",
                "NATIONALNOBU" to "Bank Nationalnobu",
                "NUSA_TENGGARA_BARAT" to "BPD Nusa Tenggara Barat",
                "NUSA_TENGGARA_BARAT_UUS" to "BPD Nusa Tenggara Barat UUS",
                "NUSA_TENGGARA_TIMUR" to "BPD Nusa Tenggara Timur",
                "NUSANTARA_PARAHYANGAN" to "Bank Nusantara Parahyangan",
                "OCBC" to "Bank OCBC NISP",
                "OCBC_UUS" to "Bank OCBC NISP UUS",
                "OKE" to "Bank Oke Indonesia (formerly Bank Andara)",
                "PANIN" to "Bank Panin",
                "PANIN_SYR" to "Bank Panin Syariah",
                "PAPUA" to "BPD Papua",
                "PERMATA" to "Bank Permata",
                "PERMATA_UUS" to "Bank Permata UUS",
                "PRIMA_MASTER" to "Prima Master Bank",
                "QNB_INDONESIA" to "Bank QNB Indonesia (formerly Bank QNB Kesawan)",
                "RABOBANK" to "Bank Rabobank International Indonesia",
                "RBS" to "Royal Bank of Scotland (RBS)",
                "RESONA" to "Bank Resona Perdania",
                "RIAU_DAN_KEPRI" to "BPD Riau Dan Kepri",
                "RIAU_DAN_KEPRI_UUS" to "BPD Riau Dan Kepri UUS",
                "ROYAL" to "Bank Royal Indonesia",
                "SAHABAT_SAMPOERNA" to "Bank Sahabat Sampoerna",
                "SBI_INDONESIA" to "Bank SBI Indonesia",
                "SHINHAN" to "Bank Shinhan Indonesia (formerly Bank Metro Express)",
                "SINARMAS" to "Sinarmas",
                "SINARMAS_UUS" to "Bank Sinarmas UUS",
                "STANDARD_CHARTERED" to "Standard Charted Bank",
                "SULAWESI" to "BPD Sulawesi Tengah",
                "SULAWESI_TENGGARA" to "BPD Sulawesi Tenggara",
                "SULSELBAR" to "BPD Sulselbar",
                "SULSELBAR_UUS" to "BPD Sulselbar UUS",
                "SULUT" to "BPD Sulut",
                "SUMATERA_BARAT" to "BPD Sumatera Barat",
                "SUMATERA_BARAT_UUS" to "BPD Sumatera Barat UUS",
                "SUMSEL_DAN_BABEL" to "BPD Sumsel Dan Babel",
                "SUMSEL_DAN_BABEL_UUS" to "BPD Sumsel Dan Babel UUS",
                "SUMUT" to "BPD Sumut",
                "SUMUT_UUS" to "BPD Sumut UUS",
                "TABUNGAN_PENSIUNAN_NASIONAL" to "Bank Tabungan Pensiunan Nasional",
                "TOKYO" to "Bank of Tokyo Mitsubishi UFJ"
            )

            // Named arguments bind each local map to its property regardless of the constructor's
            // parameter order.
            return TenapayPreloadModel(
                bankChannelItems = bankChanelItems,
                walletChannelItems = walletChannelItems,
                coinCategoryItems = coinCategoryItems,
                channelItems = channelItems
            )
        }
    }
}
