/*
 * Supplies a fixed list of countries as immutable code and description pairs, and looks up a
 * description by its code. getStates builds the list afresh on every call, sorts it by description
 * and puts a translated placeholder entry with code NULL at its head. getDescriptionByCode scans
 * that same list, so every lookup also pays for a full build and sort. Each entry also yields a
 * property key made from a fixed prefix and its code, and prints as its description.
 */
package com.dranolix.mobile.hub.user;

import com.dranolix.mobile.hub.util.TranslationUtil;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Instances are immutable once built. The two strings are taken as given, so a code can be any
 * text and need not be two letters, as the NULL placeholder shows.
 */
public class UserState {

    /**
     * Joined with the code in getPropertyPrefix so that each entry gets its own key, e.g. state_FR
     * for France.
     */
    private static final String PROPERTY_PREFIX = "state_";
    /**
     * getDescriptionByCode compares this case-insensitively, so its case does not matter for
     * lookups, but it appears unchanged in getPropertyPrefix.
     */
    private final String code;
    /**
     * Serves as the sort key in getStates and as the text that toString returns.
     */
    private final String description;

    /**
     * Every entry built in getStates has a non-null code, which getDescriptionByCode relies on
     * when it lower-cases each code during its scan.
     */
    public UserState(String code, String description) {
        this.code = code;
        this.description = description;
    }

    /**
     * Returns the description for a code, matched without regard to letter case, or the input
     * itself when nothing matches. Examples: "it" and "IT" both give Italy, "XX" comes back as
     * "XX", and "null" matches the placeholder and yields its translated label.
     */
    public static String getDescriptionByCode(String code) {
        // Starting from the code itself makes it the fallback result when the loop finds no match.
        String res = code;
        // A null code maps to an empty string rather than null, and the list is never built.
        if (res == null)
            res = "";
        else {
            // Each lookup rebuilds and re-sorts the whole list, including a call into
            // TranslationUtil for the placeholder entry.
            List<UserState> lista = getStates();
            // The scan is linear over the full list, placeholder included, which is why NULL in
            // any letter case matches it.
            for (UserState state : lista) {
                // Both sides are lower-cased so the comparison ignores case. The empty string
                // matches no entry and is returned unchanged.
                if (state.getCode().toLowerCase().equals(code.toLowerCase())) {
                    res = state.getDescription();
                    // The first match wins; any later entry with the same code is never consulted.
                    break;
                }
            }
        }
        return res;
    }

    /**
     * Returns a new, modifiable list on each call, so callers may sort, filter or add to it
     * without affecting other callers. Its first element is always the placeholder with code NULL,
     * and the country entries follow in description order.
     */
    public static List<UserState> getStates() {
        List<UserState> res = new ArrayList<>();
        // The country entries are added in no particular order; for example, Chad (TD) and Croatia
        // (HR) sit among the C codes. The sort below fixes the final order, so a new entry can be
        // added anywhere in this block.
        res.add(new UserState("AF", "Afghanistan"));
        res.add(new UserState("AL", "Albania"));
        res.add(new UserState("AD", "Andorra"));
        res.add(new UserState("AG", "Antigua e Barbuda"));
        res.add(new UserState("AI", "Anguilla"));
        res.add(new UserState("AM", "Armenia"));
        res.add(new UserState("AO", "Angola"));
        res.add(new UserState("AQ", "Antarctica"));
        res.add(new UserState("AR", "Argentina"));
        res.add(new UserState("AS", "American Samoa"));
        res.add(new UserState("AT", "Austria"));
        res.add(new UserState("AU", "Australia"));
        res.add(new UserState("AW", "Aruba"));
        res.add(new UserState("AZ", "Azerbaijan"));
        res.add(new UserState("BA", "Bosnia and Erzegovina"));
        res.add(new UserState("BB", "Barbados"));
        res.add(new UserState("BD", "Bangladesh"));
        res.add(new UserState("BE", "Belgium"));
        res.add(new UserState("BF", "Burkina Faso"));
        res.add(new UserState("BG", "Bulgaria"));
        res.add(new UserState("BH", "Bahrain"));
        res.add(new UserState("BI", "Burundi"));
        res.add(new UserState("BJ", "Benin"));
        res.add(new UserState("BM", "Bermuda"));
        res.add(new UserState("BN", "Brunei Darussalam"));
        res.add(new UserState("BO", "Bolivia"));
        res.add(new UserState("BR", "Brazil"));
        res.add(new UserState("BS", "Bahamas"));
        res.add(new UserState("BT", "Bhutan"));
        res.add(new UserState("BV", "Bouvet Island"));
        res.add(new UserState("BW", "Botswana"));
        res.add(new UserState("BY", "Belarus"));
        res.add(new UserState("BZ", "Belize"));
        res.add(new UserState("CA", "Canada"));
        res.add(new UserState("TD", "Chad"));
        res.add(new UserState("CC", "Cocos (Keeling) Islands"));
        res.add(new UserState("CD", "Congo, the Democratic Republic of the"));
        res.add(new UserState("CF", "Central African Republic"));
        res.add(new UserState("CG", "Congo"));
        res.add(new UserState("CH", "Switzerland"));
        res.add(new UserState("CI", "Cote D'Ivoire"));
        res.add(new UserState("CK", "Cook Islands"));
        res.add(new UserState("CL", "Chile"));
        res.add(new UserState("CM", "Cameroon"));
        res.add(new UserState("CN", "China"));
        res.add(new UserState("CO", "Colombia"));
        res.add(new UserState("CR", "Costa Rica"));
        res.add(new UserState("CS", "Serbia and Montenegro"));
        res.add(new UserState("CU", "Cuba"));
        res.add(new UserState("CV", "Cape Verde"));
        res.add(new UserState("CX", "Christmas Island"));
        res.add(new UserState("HR", "Croatia"));
        res.add(new UserState("CY", "Cyprus"));
        res.add(new UserState("CZ", "Czech Republic"));
        res.add(new UserState("DJ", "Djibouti"));
        res.add(new UserState("DK", "Denmark"));
        res.add(new UserState("DM", "Dominica"));
        res.add(new UserState("DO", "Dominican Republic"));
        res.add(new UserState("DZ", "Algeria"));
        res.add(new UserState("EC", "Ecuador"));
        res.add(new UserState("EE", "Estonia"));
        res.add(new UserState("EG", "Egypt"));
        res.add(new UserState("SV", "El Salvador"));
        res.add(new UserState("ER", "Eritrea"));
        res.add(new UserState("ES", "Spain"));
        res.add(new UserState("ET", "Ethiopia"));
        res.add(new UserState("FI", "Finland"));
        res.add(new UserState("FJ", "Fiji"));
        res.add(new UserState("FK", "Falkland Islands (Malvinas)"));
        res.add(new UserState("FO", "Faroe Islands"));
        res.add(new UserState("FR", "France"));
        res.add(new UserState("GF", "French Guiana"));
        res.add(new UserState("PF", "French Polynesia"));
        res.add(new UserState("TF", "French Southern Territories"));
        res.add(new UserState("GA", "Gabon"));
        res.add(new UserState("DE", "Germany"));
        res.add(new UserState("GD", "Grenada"));
        res.add(new UserState("GE", "Georgia"));
        res.add(new UserState("GH", "Ghana"));
        res.add(new UserState("GI", "Gibraltar"));
        res.add(new UserState("GL", "Greenland"));
        res.add(new UserState("GM", "Gambia"));
        res.add(new UserState("GN", "Guinea"));
        res.add(new UserState("GP", "Guadeloupe"));
        res.add(new UserState("GQ", "Equatorial Guinea"));
        res.add(new UserState("GR", "Greece"));
        res.add(new UserState("GS", "South Georgia and the South Sandwich Islands"));
        res.add(new UserState("GT", "Guatemala"));
        res.add(new UserState("GU", "Guam"));
        res.add(new UserState("GW", "Guinea-Bissau"));
        res.add(new UserState("GY", "Guyana"));
        res.add(new UserState("HK", "Hong Kong"));
        res.add(new UserState("HM", "Heard Island and Mcdonald Islands"));
        res.add(new UserState("HN", "Honduras"));
        res.add(new UserState("HT", "Haiti"));
        res.add(new UserState("HU", "Hungary"));
        res.add(new UserState("ID", "Indonesia"));
        res.add(new UserState("IE", "Ireland"));
        res.add(new UserState("IL", "Israel"));
        res.add(new UserState("IN", "India"));
        res.add(new UserState("IO", "British Indian Ocean Territory"));
        res.add(new UserState("IQ", "Iraq"));
        res.add(new UserState("IR", "Iran, Islamic Republic of"));
        res.add(new UserState("IS", "Iceland"));
        res.add(new UserState("IT", "Italy"));
        res.add(new UserState("JM", "Jamaica"));
        res.add(new UserState("JO", "Jordan"));
        res.add(new UserState("JP", "Japan"));
        res.add(new UserState("KE", "Kenya"));
        res.add(new UserState("KG", "Kyrgyzstan"));
        res.add(new UserState("KH", "Cambodia"));
        res.add(new UserState("KI", "Kiribati"));
        res.add(new UserState("KM", "Comore"));
        res.add(new UserState("KN", "Saint Kitts and Nevis"));
        res.add(new UserState("KP", "Korea, Democratic Republic of"));
        res.add(new UserState("KR", "Korea, Republic of"));
        res.add(new UserState("KW", "Kuwait"));
        res.add(new UserState("KY", "Cayman Islands"));
        res.add(new UserState("KZ", "Kazakhstan"));
        res.add(new UserState("LA", "Lao People's Democratic Republic"));
        res.add(new UserState("LB", "Lebanon"));
        res.add(new UserState("LC", "Saint Lucia"));
        res.add(new UserState("LI", "Liechtenstein"));
        res.add(new UserState("LR", "Liberia"));
        res.add(new UserState("LS", "Lesotho"));
        res.add(new UserState("LT", "Lithuania"));
        res.add(new UserState("LU", "Luxembourg"));
        res.add(new UserState("LV", "Latvia"));
        res.add(new UserState("LY", "Libya"));
        res.add(new UserState("MO", "Macao"));
        res.add(new UserState("MG", "Madagascar"));
        res.add(new UserState("MK", "Macedonia, the former Yugoslav Republic of"));
        res.add(new UserState("MW", "Malawi"));
        res.add(new UserState("ML", "Mali"));
        res.add(new UserState("MT", "Malta"));
        res.add(new UserState("MV", "Maldives"));
        res.add(new UserState("MH", "Marshall Islands"));
        res.add(new UserState("MQ", "Martinique"));
        res.add(new UserState("MR", "Mauritania"));
        res.add(new UserState("MU", "Mauritius"));
        res.add(new UserState("FM", "Micronesia, Federated States of"));
        res.add(new UserState("MD", "Moldova, Republic of"));
        res.add(new UserState("MC", "Monaco"));
        res.add(new UserState("MA", "Morocco"));
        res.add(new UserState("MM", "Myanmar"));
        res.add(new UserState("MN", "Mongolia"));
        res.add(new UserState("MS", "Montserrat"));
        res.add(new UserState("MX", "Mexico"));
        res.add(new UserState("MY", "Malaysia"));
        res.add(new UserState("MZ", "Mozambique"));
        res.add(new UserState("YT", "Mayotte"));
        res.add(new UserState("NR", "Nauru"));
        res.add(new UserState("NA", "Namibia"));
        res.add(new UserState("NP", "Nepal"));
        res.add(new UserState("NL", "Netherlands"));
        res.add(new UserState("AN", "Netherlands Antilles"));
        res.add(new UserState("NC", "New Caledonia"));
        res.add(new UserState("NZ", "New Zealand"));
        res.add(new UserState("NE", "Niger"));
        res.add(new UserState("NG", "Nigeria"));
        res.add(new UserState("NI", "Nicaragua"));
        res.add(new UserState("NU", "Niue"));
        res.add(new UserState("NF", "Norfolk Island"));
        res.add(new UserState("MP", "Northern Mariana Islands"));
        res.add(new UserState("NO", "Norway"));
        res.add(new UserState("OM", "Oman"));
        res.add(new UserState("PS", "Palestinian Territory"));
        res.add(new UserState("PK", "Pakistan"));
        res.add(new UserState("PW", "Palau"));
        res.add(new UserState("PA", "Panama"));
        res.add(new UserState("PG", "Papua New Guinea"));
        // Against its neighbours the leading Pe already decides the order, so Perù lands after the
        // Pa names and before Philippines regardless of its accented letter.
        res.add(new UserState("PE", "Perù"));
        res.add(new UserState("PH", "Philippines"));
        res.add(new UserState("PL", "Poland"));
        res.add(new UserState("PN", "Pitcairn"));
        res.add(new UserState("PR", "Puerto Rico"));
        res.add(new UserState("PT", "Portugal"));
        res.add(new UserState("PY", "Paraguay"));
        res.add(new UserState("QA", "Qatar"));
        res.add(new UserState("RE", "Reunion"));
        res.add(new UserState("RO", "Romania"));
        res.add(new UserState("RU", "Russian Federation"));
        res.add(new UserState("RW", "Rwanda"));
        // String natural order sorts a space before a hyphen, so Saint-Pierre and Miquelon follows
        // every Saint name with a space, such as Saint Helena and Saint Vincent and the
        // Grenadines.
        res.add(new UserState("PM", "Saint-Pierre and Miquelon"));
        res.add(new UserState("WS", "Samoa"));
        res.add(new UserState("SM", "San Marino"));
        res.add(new UserState("ST", "Sao Tome and Principe"));
        res.add(new UserState("SA", "Saudi Arabia"));
        res.add(new UserState("SC", "Seychelles"));
        res.add(new UserState("LK", "Sri Lanka"));
        res.add(new UserState("SD", "Sudan"));
        res.add(new UserState("SG", "Singapore"));
        res.add(new UserState("SH", "Saint Helena, Ascension and Tristan da Cunha"));
        res.add(new UserState("SN", "Senegal"));
        res.add(new UserState("SL", "Sierra Leone"));
        res.add(new UserState("SI", "Slovenia"));
        res.add(new UserState("SK", "Slovakia"));
        res.add(new UserState("SB", "Solomon Islands"));
        res.add(new UserState("SO", "Somalia"));
        res.add(new UserState("SR", "Suriname"));
        res.add(new UserState("SJ", "Svalbard and Jan Mayen"));
        res.add(new UserState("SZ", "Swaziland"));
        res.add(new UserState("SE", "Sweden"));
        res.add(new UserState("SY", "Syrian Arab Republic"));
        res.add(new UserState("TC", "Turks and Caicos Islands"));
        res.add(new UserState("TG", "Togo"));
        res.add(new UserState("TH", "Thailand"));
        res.add(new UserState("TJ", "Tajikistan"));
        res.add(new UserState("TK", "Tokelau"));
        res.add(new UserState("TL", "Timor-Leste"));
        res.add(new UserState("TM", "Turkmenistan"));
        res.add(new UserState("TN", "Tunisia"));
        res.add(new UserState("TO", "Tonga"));
        res.add(new UserState("TR", "Turkey"));
        res.add(new UserState("TT", "Trinidad and Tobago"));
        res.add(new UserState("TV", "Tuvalu"));
        res.add(new UserState("TW", "Taiwan, Province of China"));
        res.add(new UserState("TZ", "Tanzania, United Republic of"));
        res.add(new UserState("UA", "Ukraine"));
        res.add(new UserState("UG", "Uganda"));
        res.add(new UserState("AE", "United Arab Emirates"));
        // This entry sorts under U by its description, not under G by its code, and United Arab
        // Emirates precedes it because A sorts before K.
        res.add(new UserState("GB", "United Kingdom"));
        res.add(new UserState("UM", "United States Minor Outlying Islands"));
        res.add(new UserState("US", "United States"));
        res.add(new UserState("UY", "Uruguay"));
        res.add(new UserState("UZ", "Uzbekistan"));
        res.add(new UserState("VA", "Holy See (Vatican City State)"));
        res.add(new UserState("VC", "Saint Vincent and the Grenadines"));
        res.add(new UserState("VE", "Venezuela"));
        res.add(new UserState("VG", "Virgin Islands, British"));
        res.add(new UserState("VI", "Virgin Islands, U.S."));
        res.add(new UserState("VN", "Viet Nam"));
        res.add(new UserState("VU", "Vanuatu"));
        res.add(new UserState("WF", "Wallis and Futuna"));
        res.add(new UserState("YE", "Yemen"));
        res.add(new UserState("ZA", "South Africa"));
        res.add(new UserState("EH", "Western Sahara"));
        res.add(new UserState("ZM", "Zambia"));
        res.add(new UserState("ZW", "Zimbabwe"));

        // Sorting uses String natural order, which compares char values and is case-sensitive. A
        // name that is a prefix of a longer one comes first, e.g. Congo before Congo, the
        // Democratic Republic of the, and Guinea before Guinea-Bissau. The sort runs before the
        // placeholder is added, so the placeholder's translated text never enters the comparison.
        res.sort(Comparator.comparing(UserState::getDescription));
        // A second list lets the placeholder go ahead of the sorted entries without sorting again.
        List<UserState> finalres = new ArrayList<>();
        // The placeholder's description comes from TranslationUtil under message id userCountry,
        // so it is the only description not fixed by a literal here. Its code is the literal text
        // NULL, not a null reference.
        finalres.add(new UserState("NULL", TranslationUtil.getStringByMessageId("userCountry")));
        finalres.addAll(res);
        return finalres;
    }

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Returns the fixed prefix followed by the code, e.g. state_IT for Italy and state_NULL for
     * the placeholder. No case folding happens here, so a lower-case code gives a lower-case key.
     */
    public String getPropertyPrefix() {
        return PROPERTY_PREFIX + code;
    }

    /**
     * Anything that prints or renders an entry through toString shows the country name rather than
     * the code.
     */
    @Override
    public String toString() {
        return description;
    }

}
