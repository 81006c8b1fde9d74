/*
 * Supplies fixed strings through enum constants: every constant overrides toString to return its
 * own literal, so callers get the text from toString or string concatenation, not from name(). No
 * constant has fields or state, and nothing is computed at runtime. The values range from short
 * symbol strings and key names to URL query fragments and long opaque multi-line text.
 */
package com.raldetro.tensporthd.livecricketmatches.models;

/**
 * Every constant has a class body, so each one is an anonymous subclass, and getClass() on a
 * constant is not VideosListsModel.class; getDeclaringClass() returns the enum type.
 */
public enum VideosListsModel {


    /**
     * DE through USFORINFOSMOKYMOV return short symbol strings that differ by one or two
     * characters. USFORINFO and USFORINFOMOV differ only by a trailing ')', so picking the wrong
     * constant still gives a near-identical value.
     */
    DE {
        public String toString() {
            return "@2LF*Box";
        }
    },

    IT {
        public String toString() {
            return "@2WF%Box";
        }
    },

    US {
        public String toString() {
            return "@2WF^B$x";
        }
    },  USFORINFO {
        public String toString() {
            return "@2WF^4$x";
        }
    },
    USFORINFOSMOKY {
        public String toString() {
            return "@0WF^4$x";
        }
    },
    USFORINFOMOV {
        public String toString() {
            return "@2WF^4$x)";
        }
    },    USFORINFOSMOKYMOV {
        public String toString() {
            return "@0WF^%4$x";
        }
    },    PK{
        public String toString() {
            return "json";
        }
    },  IND  {
        public String toString() {
            return "211";
        }
    },

    UK{
        public String toString() {
            return "appId";
        }
    },
    UKRINE{
        public String toString() {
            return "appPreId";
        }
    },
    /**
     * These fragments already carry their "=", and some a leading "&", so they join directly with
     * values. URLTYPE + "a" + URLTYPItemId + "b" gives "movurl=a&itemID=b".
     */
    URLTYPE{
        public String toString() {
            return "movurl=";
        }
    },
    /**
     * URLITEMID and URLTYPItem_Id return the same "itemID=", so their strings compare equal even
     * though the constants differ.
     */
    URLITEMID{
        public String toString() {
            return "itemID=";
        }
    },
    URLPLAYERTYPE{
        public String toString() {
            return "drivelinks";
        }
    },
    URLTYPItemId{
        public String toString() {
            return "&itemID=";
        }
    },    URLTYPItem_Id{
        public String toString() {
            return "itemID=";
        }
    },
    URLTYPGENRE{
        public String toString() {
            return "&itemGenre=";
        }
    },
    URLTYPEPLAYER{
        public String toString() {
            return "&Pro_resolution=";
        }
    },

    /**
     * The bare key, without the "=" that URLITEMID adds.
     */
    UKITEM{
        public String toString() {
            return "itemID";
        }
    },


    /**
     * The trailing "\n" is part of the returned value here and in every long opaque constant, so
     * comparing against the text without it gives false.
     */
    UKREGISTER{
        public String toString() {
            return "ijk3e8DzOkwVmcS8VG+zYIKZ+h+Qf9fZKB8g1e0/NNZPg+lVqfLPHK26Y8fFI+Uo\n";
        }
    },
    UKLOGS{
        public String toString() {
            return "eulPFChD+J45TKT7HdKNAaxVtGCa1hScq4GqEepWeHaMQoZqiG86nxFJyTGyeVCz\n";
        }
    },

    UKGENRE{
        public String toString() {
            return "itemGenre";
        }
    },   UKVIDEOSFROM{
        public String toString() {
            return "video_results_from";
        }
    },   UKPROTYPE{
        public String toString() {
            return "pro_type";
        }
    },

    /**
     * The two literals are joined at compile time; each ends in "\n", so the result has one
     * newline inside and one at the end. UKMURL, UKMURLGP5, UKMURL2 and UKMURLGP4 share their
     * opening characters.
     */
    UKMURL{
        public String toString() {
            return "cB4DeWheBbH+02KGHnnWN/CEtKOXwU70PnLWnana2zvEEFkIkyG6ZWx1/sN0m5UrcN1JddRZt2Xr\n" +
                    "lN3NL9op65PQ+aHlDs6tvQoasY4pmVT4VcWd+3MDyZGxki3WtfE2\n";
        }
    },
    UKMURLGP5{
        public String toString() {
            return "cB4DeWheBbH+02KGHnnWN/CEtKOXwU70PnLWnana2zt5/HxX8yOVYf2IzkcoD8yZa+L/TkkAYz5s\n" +
                    "X7W6jUA158XD0cCLBIpAecAQ3emHQGTeOOOtgfQvFTWVt2qUAeQS\n";
        }
    },

    UKMNOTIFURL{
        public String toString() {
            return "OG/yqptQKKtRsvIuvzAH1jeZCf18MvHPrGQQa/5PMAxdbHWLRG8YcR49y2dmkLKlDU1sEXqv9QH5\n" +
                    "8ro+1WexQ28VAITOJoj5i4eQ25+y9PmnDArve7U9FAqWBQspPSm0\n";
        }
    },

    UKMURL2{
        public String toString() {
            return "cB4DeWheBbH+02KGHnnWN/CEtKOXwU70PnLWnana2zuPVz0egCF1u8ZwVUCgW1EvcCgpJhZOWUH2\n" +
                    "tIubryvG/98Zi3pgANDaLXXSq925OqHb4lJEt/vEqMyQjRjHcwfi\n";
        }
    },
    UKMURLGP4{
        public String toString() {
            return "cB4DeWheBbH+02KGHnnWN/CEtKOXwU70PnLWnana2ztxycInFj/AmJhEpfgUFXhgAzesKj5ZGnbt\n" +
                    "/HFKZsLU54L2V9JJv/w+QNlPsUKCeswfvcUy2kXK7kD1CKc46iE2\n";
        }
    },

  /**
   * GENRELIST and GENRELIST2 share a long prefix, as EXTRAINFO, EXTRAINFO2, EXTRAINFOMOV and
   * EXTRADCMAINFO do further down.
   */
  GENRELIST {
      public String toString() {
          return "s5aBUSjQV1RtgqOR+IlAj014jud6TLCu4kPP825M5cQQU2cypuhu2dbVpwsfjqIwS6mrD5Tsi49M\n" +
                  "hdnXB+FrxD7eCEZPl1bYz00/ER8HdUkygqSHlw3Bx7w+Am7UO3jf\n";
      }
  }   , GENRELIST2 {
    public String toString() {
        return "s5aBUSjQV1RtgqOR+IlAj014jud6TLCu4kPP825M5cTK3ylZ6X/3ABQQyowbIwAVXBKJtgcwZcSW\n" +
                "RtyCoZX5kKua+s112su8Llf/q4e1/e0QzWusgr4X8dVsoaJtn19U\n";
    }
},     PUN {
        public String toString() {
            return "format";
        }
    },

    EXTRA {
        public String toString() {
            return "OG/yqptQKKtRsvIuvzAH1jeZCf18MvHPrGQQa/5PMAxeJThR5Y6taWs9SjZeLfudSV2NMLS6+vJY\n" +
                    "rZWOchfJguK9R33e7AbuSVfnzUF7UVjae9gnN5QdBlze7F9v/ciB\n";
        }
    },   EXTRAG {
        public String toString() {
            return "s5aBUSjQV1RtgqOR+IlAj+HrVbxcD75CVKTV9TM41NV8LWNKPkXOvpw9TzympjjrHFbQ7CC4XO5z\n" +
                    "zOu5Px9+9lyYSza+Klp38r4IwF+LJ5A=\n";
        }
    },    EXTRAINFO {
        public String toString() {
            return "3LfdSRumS9wYR6P0NBqPggHSuunDgf7dWTWMNnLMAOXKfnfQXw2gV7LUL8fo8xbWANlMk5WJo9lv\n" +
                    "97FkD/G5qTB6OpMS7p3Emxqw5bJ+jF8K+hM8IdtJHs9by6D4yIh2\n";
        }
    },      EXTRAINFO2 {
        public String toString() {
            return "3LfdSRumS9wYR6P0NBqPggHSuunDgf7dWTWMNnLMAOWoyyw+uHc/xkUiw5a3lucu/cMfBpZmNf4O\n" +
                    "Mm47H8SprNq8Tpyt5IfIoKF1edm/HhSIizrN1ztuWZArZpTgx65i\n";
        }
    },        EXTRAINFOMOV {
        public String toString() {
            return "3LfdSRumS9wYR6P0NBqPggHSuunDgf7dWTWMNnLMAOVIuNVzfYUyBkSoXci7Xgj6vOk22HJgr2PM\n" +
                    "YR+7/LPeliTOl2HsQ5FIkMR/ZC8WobJAntPxqaeeBvPvN45dV7Tk\n";
        }
    },
    EXTRADCMAINFO {
        public String toString() {
            return "3LfdSRumS9wYR6P0NBqPggHSuunDgf7dWTWMNnLMAOVRopubDLV5ND2lGrcojg84Rf0Yuum+gggK\n" +
                    "cOsxDYvCl1fTgzlwAmnCne62kzK1eEI=\n";
        }
    },
    /**
     * As the last constant it needs no semicolon, since the enum declares no members after its
     * constants.
     */
    EXTRAPRIVACY {
        public String toString() {
            return "OG/yqptQKKtRsvIuvzAH1jeZCf18MvHPrGQQa/5PMAxEZPYzj9JF99RN7C9jezuBvjE3rPN1DoRR\n" +
                    "VY6o6hk9icyx4ObrBKuaaLtbBKJBh3GjUf4QFPOQdEagXKbrnOvU\n";
        }
    }
}
