/*
 * Defines five fixed theme lists, built once in the static initializer: classic, compact, duo,
 * night and extended. Each entry pairs a name with a palette and a number. Within every list these
 * numbers never decrease, starting at 0. Some names recur across lists with a different palette;
 * for example, totoro uses standard in classic, alternate in duo, night in night and extended in
 * extended. The lists are ImmutableList, so their order is fixed exactly as written.
 */
package app.screen;

import com.google.common.collect.ImmutableList;
import palette.Palettes;

public final class SoundSetPresets {

    /**
     * Each field is assigned exactly once, in the static block, and cannot change afterwards.
     */
    public static final ThemeList classicSets;
    public static final ThemeList compactSets;
    public static final ThemeList duoSets;
    public static final ThemeList nightSets;
    public static final ThemeList extendedSets;

    static {
        // Entries that need highlighted set are built before the list, because a field cannot be
        // assigned inside the ImmutableList.of argument list. Each list gets its own entry object, so
        // setting the flag on one does not touch the others.
        ThemeList.ThemeEntry classicTemple = new ThemeList.ThemeEntry("golden_temple", Palettes.picture, 0);
        // Only entries built outside a list get isTvVariant set; all others keep whatever the
        // constructor sets.
        classicTemple.isTvVariant = true;
        // Seventeen entries. golden_temple is fourth, between the two picture-palette animal
        // themes and dark, and the numbers rise from 0 to 1050.
        classicSets = new ThemeList(ImmutableList.of(
            new ThemeList.ThemeEntry("", Palettes.standard, 0),
            new ThemeList.ThemeEntry("two_pandas", Palettes.picture, 0),
            new ThemeList.ThemeEntry("two_polar_bears", Palettes.picture, 0),
            classicTemple,
            new ThemeList.ThemeEntry("dark", Palettes.dark, 0),
            new ThemeList.ThemeEntry("kids", Palettes.standard, 0),
            new ThemeList.ThemeEntry("totoro", Palettes.standard, 20),
            new ThemeList.ThemeEntry("mountain", Palettes.standard, 20),
            new ThemeList.ThemeEntry("galaxy", Palettes.alternate, 30),
            new ThemeList.ThemeEntry("panda", Palettes.standard, 40),
            new ThemeList.ThemeEntry("gbeach", Palettes.standard, 40),
            new ThemeList.ThemeEntry("great_wall", Palettes.picture, 50),
            new ThemeList.ThemeEntry("anime", Palettes.standard, 80),
            new ThemeList.ThemeEntry("kpop", Palettes.standard, 90),
            new ThemeList.ThemeEntry("yn", Palettes.standard, 100),
            new ThemeList.ThemeEntry("art_china", Palettes.picture, 150),
            new ThemeList.ThemeEntry("painting", Palettes.picture, 1050)
        ));
        // Eleven entries, with no picture-palette and no isTvVariant entries; the first one uses
        // Palettes.compact.
        compactSets = new ThemeList(ImmutableList.of(
            new ThemeList.ThemeEntry("", Palettes.compact, 0),
            new ThemeList.ThemeEntry("dark", Palettes.dark, 0),
            new ThemeList.ThemeEntry("kids", Palettes.standard, 0),
            new ThemeList.ThemeEntry("totoro", Palettes.standard, 20),
            new ThemeList.ThemeEntry("mountain", Palettes.standard, 20),
            new ThemeList.ThemeEntry("galaxy", Palettes.alternate, 30),
            new ThemeList.ThemeEntry("panda", Palettes.standard, 40),
            new ThemeList.ThemeEntry("gbeach", Palettes.standard, 40),
            new ThemeList.ThemeEntry("anime", Palettes.standard, 80),
            new ThemeList.ThemeEntry("kpop", Palettes.standard, 90),
            new ThemeList.ThemeEntry("yn", Palettes.standard, 100)
        ));
        // A separate golden_temple object from classicTemple, so setting a flag on one list's
        // entry does not affect the other list.
        ThemeList.ThemeEntry duoTemple = new ThemeList.ThemeEntry("golden_temple", Palettes.picture, 0);
        duoTemple.isTvVariant = true;
        // Seventeen entries. Ten of them use Palettes.alternate, and the rest use standard or
        // picture.
        duoSets = new ThemeList(ImmutableList.of(
            new ThemeList.ThemeEntry("", Palettes.alternate, 0),
            new ThemeList.ThemeEntry("two_pandas", Palettes.picture, 0),
            new ThemeList.ThemeEntry("two_polar_bears", Palettes.picture, 0),
            new ThemeList.ThemeEntry("kids", Palettes.standard, 0),
            new ThemeList.ThemeEntry("chess", Palettes.alternate, 0),
            new ThemeList.ThemeEntry("flowers", Palettes.alternate, 0),
            duoTemple,
            new ThemeList.ThemeEntry("totoro", Palettes.alternate, 20),
            new ThemeList.ThemeEntry("house", Palettes.alternate, 30),
            new ThemeList.ThemeEntry("cute", Palettes.alternate, 40),
            new ThemeList.ThemeEntry("gpink", Palettes.alternate, 40),
            new ThemeList.ThemeEntry("great_wall", Palettes.picture, 50),
            new ThemeList.ThemeEntry("g", Palettes.alternate, 80),
            new ThemeList.ThemeEntry("kpop", Palettes.alternate, 90),
            new ThemeList.ThemeEntry("goku", Palettes.alternate, 100),
            new ThemeList.ThemeEntry("art_china", Palettes.picture, 150),
            new ThemeList.ThemeEntry("painting", Palettes.picture, 1050)
        ));
        // The night list is the only one with two isTvVariant entries, nightsky and golden_temple.
        ThemeList.ThemeEntry nightSky = new ThemeList.ThemeEntry("nightsky", Palettes.night, 0);
        nightSky.isTvVariant = true;
        ThemeList.ThemeEntry nightTemple = new ThemeList.ThemeEntry("golden_temple", Palettes.picture, 0);
        nightTemple.isTvVariant = true;
        // Seventeen entries. painting appears twice, with Palettes.night at 40 and
        // Palettes.picture at 1050, so names are not unique within a list.
        nightSets = new ThemeList(ImmutableList.of(
            new ThemeList.ThemeEntry("", Palettes.night, 0),
            new ThemeList.ThemeEntry("two_pandas", Palettes.picture, 0),
            new ThemeList.ThemeEntry("two_polar_bears", Palettes.picture, 0),
            nightSky,
            new ThemeList.ThemeEntry("kids", Palettes.standard, 0),
            nightTemple,
            new ThemeList.ThemeEntry("totoro", Palettes.night, 20),
            new ThemeList.ThemeEntry("galaxy", Palettes.night, 20),
            new ThemeList.ThemeEntry("city", Palettes.night, 30),
            new ThemeList.ThemeEntry("painting", Palettes.night, 40),
            new ThemeList.ThemeEntry("ronaldo", Palettes.night, 40),
            new ThemeList.ThemeEntry("great_wall", Palettes.picture, 50),
            new ThemeList.ThemeEntry("g", Palettes.night, 80),
            new ThemeList.ThemeEntry("g2", Palettes.night, 90),
            new ThemeList.ThemeEntry("lee", Palettes.night, 100),
            new ThemeList.ThemeEntry("art_china", Palettes.picture, 150),
            new ThemeList.ThemeEntry("painting", Palettes.picture, 1050)
        ));
        // Ten entries, all on Palettes.extended except kids, which uses standard; there are no
        // isTvVariant entries.
        extendedSets = new ThemeList(ImmutableList.of(
            new ThemeList.ThemeEntry("", Palettes.extended, 0),
            new ThemeList.ThemeEntry("kids", Palettes.standard, 0),
            new ThemeList.ThemeEntry("totoro", Palettes.extended, 20),
            new ThemeList.ThemeEntry("galaxy", Palettes.extended, 20),
            new ThemeList.ThemeEntry("city", Palettes.extended, 30),
            new ThemeList.ThemeEntry("painting", Palettes.extended, 40),
            new ThemeList.ThemeEntry("ronaldo", Palettes.extended, 40),
            new ThemeList.ThemeEntry("g", Palettes.extended, 80),
            new ThemeList.ThemeEntry("g2", Palettes.extended, 90),
            new ThemeList.ThemeEntry("lee", Palettes.extended, 100)
        ));
    }
}
