package common.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.widget.Toast;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;
import java.util.regex.Pattern;

/**
 * Static helpers shared by every screen: '#'/'-' record fields, styled text, number formats,
 * random rolls, world-date cycles, the battle engine and the game's price tables. Each behaviour
 * is written once; the other names the screens use hand on to it in one line.
 */
public class GameUtils {

    private static final String TAG = "GameUtils";
    private static final Random RANDOM = new Random();

    // ── Editions: this build is the unpaid one ───────────────────────────────
    public static final String[] editions = {"LITE"};
    /**
     * Every one of these names is the same array object, so writing to one changes them all.
     */
    public static final String[] purchaseStatus = editions, accountType = editions, accountTypes = editions,
            appEdition = editions, edition = editions, editionInfo = editions, editionState = editions,
            plans = editions, versionInfo = editions;

    // ── Data tables (0-based) ────────────────────────────────────────────────
    /** Price of one unit, units 0..14 of the '-' unit list; soldiers 0..4, vehicles 5..14. */
    public static final String[] unitPrices = {"1000", "1500", "2000", "3000", "5000", "20000", "30000",
            "40000", "60000", "80000", "100000", "150000", "200000", "300000", "500000"};
    /**
     * Same array as unitPrices, not a copy; the same holds for productPrices and sectorWeights.
     */
    public static final String[] askerPrices = unitPrices;
    /** Price of one item of the twenty factory products ("fabrika_detaylar" slots). */
    public static final String[] factoryPrices = {"100000", "150000", "200000", "250000", "300000", "350000",
            "400000", "450000", "500000", "550000", "600000", "650000", "700000", "750000", "800000",
            "850000", "900000", "950000", "1000000", "1050000"};
    public static final String[] productPrices = factoryPrices;
    /** Price of one missile of the four kinds in "oyuncu_fuzeler". */
    public static final String[] missilePrices = {"1700000", "3500000", "4500000", "7500000"};
    /** Power of one unit, units 0..14 (a hundredth of its price). */
    public static final int[] unitPowers = {10, 15, 20, 30, 50, 200, 300, 400, 600, 800, 1000, 1500, 2000, 3000, 5000};
    /** Daily income per level of the 15 investment sectors: 1% of each investment cost. */
    public static final int[] dailyIncomes = {75815, 71285, 66592, 61281, 55151, 47822, 43726, 35795,
            31384, 38843, 28665, 24488, 18249, 15398, 11398};
    public static final int[] sectorWeights = dailyIncomes;
    /** The five country records (USA, Russia, China, England, Turkey) offered in the unpaid edition. */
    public static final int[] freeCountries = {0, 1, 2, 3, 4};
    /** Number of items in each of the nine technology categories: one per flag of "teknik_seviye<n>". */
    public static final int[] techItemCounts = {10, 10, 10, 10, 10, 10, 10, 10, 10};
    /** Daily cost of the three staff flags of "gizli_arg4", and of guard tiers 0..3. */
    private static final int[] STAFF_COSTS = {35000, 50000, 70000};
    private static final int[] GUARD_COSTS = {0, 55000, 78000, 100000};
    /** Per construction facility 0..14: build days, and daily income when built at full price. */
    private static final int[] FACILITY_BUILD_DAYS = {5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19};
    private static final long[] FACILITY_INCOMES = {1442153, 2856687, 3173471, 3465877, 4369628, 5213951,
            5732912, 6278153, 6591546, 7382359, 8452165, 8719471, 8844722, 9196262, 9436763};

    // ── World date: "dunya_tarih" is a day counter starting at 1 ─────────────
    private static final int DAYS_PER_WEEK = 7;
    private static final int MARKET_PERIOD_DAYS = 15;
    private static final int DAYS_PER_MONTH = 30;
    private static final int DAYS_PER_YEAR = 365;
    /** Day 1 is 1 January of the year after the 2020 figures of the country records (not a leap year). */
    private static final int START_YEAR = 2021;

    // ── Logging ──────────────────────────────────────────────────────────────
    /** Logs an error; a null message (e.getMessage()) is logged as "null", never thrown on. */
    public static void logError(String message) {
        // String.valueOf turns a null message into "null", because Log.e throws on a null message.
        Log.e(TAG, String.valueOf(message));
    }

    public static void log(String message) { logError(message); }
    public static void logMessage(String message) { logError(message); }
    public static void showError(String message) { logError(message); }
    public static void hataGonder(String message) { logError(message); }
    public static void logYaz(String message) { logError(message); }

    // ── Styled text ──────────────────────────────────────────────────────────
    /** A new SpannableString of the whole text in colour "#RRGGBB" at the relative size. */
    public static SpannableString styledText(String text, String color, float size) {
        SpannableString styled = new SpannableString(text);
        // Both spans cover the whole text. A colour that is not "#RRGGBB" or a known colour name
        // throws IllegalArgumentException.
        styled.setSpan(new ForegroundColorSpan(Color.parseColor(color)), 0, styled.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The size is relative to the view's own text: 0.8f draws at 80%.
        styled.setSpan(new RelativeSizeSpan(size), 0, styled.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return styled;
    }

    public static SpannableString coloredText(String text, String color, float size) { return styledText(text, color, size); }
    public static SpannableString colorText(String text, String color, float size) { return styledText(text, color, size); }
    public static SpannableString coloredTextBoxed(String text, String color, float size) { return styledText(text, color, size); }
    public static SpannableString colorize(String text, String color, float size) { return styledText(text, color, size); }
    public static SpannableString colorSpan(String text, String color, float size) { return styledText(text, color, size); }
    public static SpannableString createStyledText(String text, String color, float size) { return styledText(text, color, size); }
    public static SpannableString createColoredText(String text, String color, float size) { return styledText(text, color, size); }
    public static SpannableString cssGing(String text, String color, float size) { return styledText(text, color, size); }
    public static SpannableString SpanliMetinDondur(String text, String color, float size) { return styledText(text, color, size); }
    public static SpannableString renkliMetin(String text, String color, float size) { return styledText(text, color, size); }

    // ── Numbers ──────────────────────────────────────────────────────────────
    /** Whole number grouped with ',' in any locale: "-1500" gives "-1,500". Throws on non-numbers. */
    public static String formatNumber(String number) {
        // US symbols keep ',' as the group mark whatever the device locale is. Decimals, "" or
        // null throw.
        return new DecimalFormat("#,##0", DecimalFormatSymbols.getInstance(Locale.US)).format(Long.parseLong(number));
    }

    public static String formatMoney(String number) { return formatNumber(number); }
    public static String formatAmount(String number) { return formatNumber(number); }
    public static String formatValue(String number) { return formatNumber(number); }
    public static String getCost(String number) { return formatNumber(number); }
    public static String getDisplayName(String number) { return formatNumber(number); }
    public static String resolveName(String number) { return formatNumber(number); }
    public static String sayiBicimle(String number) { return formatNumber(number); }
    public static String SayiyiUsluyaCevir(String number) { return formatNumber(number); }

    /** Random whole number from min to max, both included. */
    public static int randomInt(int min, int max) {
        // Needs max >= min, or nextInt throws. randomInt(5, 40) has 36 possible results. Ranges
        // wider than Integer.MAX_VALUE overflow.
        return min + RANDOM.nextInt(max - min + 1);
    }

    public static int randomBetween(int min, int max) { return randomInt(min, max); }
    public static int randomInRange(int min, int max) { return randomInt(min, max); }
    public static int valueInRange(int min, int max) { return randomInt(min, max); }
    public static int rastgele(int min, int max) { return randomInt(min, max); }

    /** percent % of value, truncated: 40 of 1000 gives 400. */
    public static long percentOf(int percent, long value) {
        // Multiplies before dividing, so small percentages are not lost. The result truncates
        // toward zero: percentOf(73, 1442153) is 1052771. Values above Long.MAX_VALUE / 100
        // overflow.
        return value * percent / 100;
    }

    public static long calculateFee(int percent, long value) { return percentOf(percent, value); }

    /** The counter one day later: n - 1, stopping at "0". */
    public static String countDown(String count) {
        // "0" stays "0", and a negative count also becomes "0".
        return String.valueOf(Math.max(0, Long.parseLong(count) - 1));
    }

    public static String decrement(String count) { return countDown(count); }
    public static String normalizeNumber(String count) { return countDown(count); }
    public static String consumeCount(String count) { return countDown(count); }

    /** Sum of every number in the arguments; each is one number or a '#' or '-' list. */
    public static long sumValues(String... values) {
        long sum = 0;
        for (String value : values) {
            // The separator is chosen per argument. A lone negative number such as "-5" splits
            // into "" and "5" and throws. An empty argument throws too.
            for (String part : value.split(separatorOf(value))) {
                sum += Long.parseLong(part);
            }
        }
        return sum;
    }

    public static long sum(String a, String b, String c) { return sumValues(a, b, c); }
    public static long sumSegments(String list) { return sumValues(list); }
    public static long sumParts(String list) { return sumValues(list); }
    public static long calculatePublicIncome(String list) { return sumValues(list); }
    public static long calculateDailyTax(String list) { return sumValues(list); }
    public static long totalUnits(String units) { return sumValues(units); }
    public static long totalPower(String units) { return sumValues(units); }
    public static long sumUnits(String units) { return sumValues(units); }
    public static long toLong(String units) { return sumValues(units); }
    public static long parseSum(String units) { return sumValues(units); }
    public static long calculatePower(String units) { return sumValues(units); }
    public static long calculateTotalPower(String units) { return sumValues(units); }

    public static long total(long... values) {
        long sum = 0;
        // Overflow wraps silently.
        for (long value : values) sum += value;
        return sum;
    }

    public static boolean arrayContains(String[] array, String value) {
        return Arrays.asList(array).contains(value);
    }

    public static boolean contains(String[] array, String value) { return arrayContains(array, value); }

    /** List.toString() "[a, b, c]" as a '#' record "a#b#c". */
    public static String listToData(String list) {
        // Only ", " is replaced, so an element that itself holds ", " or a bracket is changed as
        // well.
        return list.replace("[", "").replace("]", "").replace(", ", "#");
    }

    // ── Record fields: 0-based, an absent field reads as "" ──────────────────
    /** Field i of a '#' record, or "" when there is no such field. */
    public static String getHashField(String record, int i) {
        return fieldOf(record, "#", i);
    }

    /** Field i of a '-' list, or "" when there is no such field. */
    public static String getDashField(String list, int i) {
        return fieldOf(list, "-", i);
    }

    /** Field i, split on '#' when the text holds one, otherwise on '-'. */
    public static String getPart(String record, int i) {
        return fieldOf(record, separatorOf(record), i);
    }

    private static String separatorOf(String text) {
        // A null text gives "-"; fieldOf then returns "" for it.
        return text != null && text.contains("#") ? "#" : "-";
    }

    private static String fieldOf(String record, String separator, int i) {
        try {
            // The limit -1 keeps trailing empty fields, so "a##" has three. A negative index or a
            // null record returns "".
            return record.split(separator, -1)[i];
        } catch (Exception e) {
            return "";
        }
    }

    public static String getField(String record, int i) { return getHashField(record, i); }
    public static String hashPart(String record, int i) { return getHashField(record, i); }
    public static String getHashPart(String record, int i) { return getHashField(record, i); }
    public static String splitField(String record, int i) { return getHashField(record, i); }
    public static String fieldAt(String record, int i) { return getHashField(record, i); }
    public static String getSection(String record, int i) { return getHashField(record, i); }
    public static String dataField(String record, int i) { return getHashField(record, i); }
    public static String readField(String record, int i) { return getHashField(record, i); }
    public static String field(String record, int i) { return getHashField(record, i); }
    public static String part(String record, int i) { return getHashField(record, i); }
    public static String substring(String record, int i) { return getHashField(record, i); }
    public static String getData(String record, int i) { return getHashField(record, i); }
    public static String splitData(String record, int i) { return getHashField(record, i); }
    public static String parsePuan(String record, int i) { return getHashField(record, i); }
    public static String ayir(String record, int i) { return getHashField(record, i); }
    public static String getSubField(String list, int i) { return getDashField(list, i); }
    public static String getDashPart(String list, int i) { return getDashField(list, i); }
    public static String dashPart(String list, int i) { return getDashField(list, i); }
    public static String splitUnit(String list, int i) { return getDashField(list, i); }
    public static String subField(String list, int i) { return getDashField(list, i); }
    public static String cleanNumber(String list, int i) { return getDashField(list, i); }
    public static String splitPart(String record, int i) { return getPart(record, i); }
    public static String getSegment(String record, int i) { return getPart(record, i); }
    /**
     * An absent field reads "" and throws NumberFormatException.
     */
    public static long getLongField(String list, int i) { return Long.parseLong(getDashField(list, i)); }

    /** The record with field i set to value; the other fields are kept, a short record is padded. */
    public static String replaceField(String record, String separator, int i, String value) {
        try {
            // Pattern.quote makes any separator literal, including regex characters.
            String[] fields = record.split(Pattern.quote(separator), -1);
            // Padding leaves null slots, which are written as empty fields: ("a#b", "#", 3, "x")
            // gives "a#b##x".
            if (i >= fields.length) fields = Arrays.copyOf(fields, i + 1);
            fields[i] = value;
            StringBuilder joined = new StringBuilder();
            for (int k = 0; k < fields.length; k++) {
                if (k > 0) joined.append(separator);
                if (fields[k] != null) joined.append(fields[k]);
            }
            return joined.toString();
        } catch (Exception e) {
            // A negative index returns the record unchanged; a null record returns null.
            return record;
        }
    }

    public static String replacePart(String record, String separator, int i, String value) { return replaceField(record, separator, i, value); }
    public static String setField(String record, String separator, int i, String value) { return replaceField(record, separator, i, value); }
    public static String setPart(String record, String separator, int i, String value) { return replaceField(record, separator, i, value); }
    public static String replaceAt(String record, String separator, int i, String value) { return replaceField(record, separator, i, value); }
    public static String replaceToken(String record, String separator, int i, String value) { return replaceField(record, separator, i, value); }
    public static String replacePuan(String record, String separator, int i, String value) { return replaceField(record, separator, i, value); }
    public static String degistir(String record, String separator, int i, String value) { return replaceField(record, separator, i, value); }

    // ── Screens and messages ─────────────────────────────────────────────────
    /** Starts the screen com.meltato.&lt;activityName&gt; of the app packageName. */
    public static void openActivity(Context context, String packageName, String activityName) {
        // The class is always looked up under com.meltato, whatever packageName is passed.
        context.startActivity(new Intent().setClassName(packageName, "com.meltato." + activityName));
    }

    public static void openScreen(Context context, String packageName, String activityName) { openActivity(context, packageName, activityName); }
    public static void startActivityByName(Context context, String packageName, String activityName) { openActivity(context, packageName, activityName); }
    public static void git(Context context, String packageName, String activityName) { openActivity(context, packageName, activityName); }
    public static void geciciAnimasyon(Context context, String packageName, String activityName) { openActivity(context, packageName, activityName); }

    /** A short message in colour "#RRGGBB". */
    public static void showMessage(Context context, String color, String text) {
        Toast.makeText(context, styledText(text, color, 1f), Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, String color, String text) { showMessage(context, color, text); }
    public static void showColoredMessage(Context context, String color, String text) { showMessage(context, color, text); }

    public static boolean isServiceRunning(Context context, Class<?> service) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
            // Matches on the full class name.
            if (service.getName().equals(info.service.getClassName())) return true;
        }
        return false;
    }

    // ── World date ───────────────────────────────────────────────────────────
    public static int toInt(String day) {
        return Integer.parseInt(day);
    }

    /** Day of the world date within a cycle of the given length; 0 on the cycle's last day. */
    private static int cycleDayOf(String day, int length) {
        // With a length of 15, day 15 gives 0 and day 16 gives 1. Day "0" also gives 0.
        return Integer.parseInt(day) % length;
    }

    /** Day within the year: sports events, the council term. */
    public static int dayOfYear(String day) { return cycleDayOf(day, DAYS_PER_YEAR); }
    public static int toDayIndex(String day) { return dayOfYear(day); }
    public static int parseDay(String day) { return dayOfYear(day); }
    public static int cycleDay(String day) { return dayOfYear(day); }

    /** Day within the 15-day market period: stock offers, market rates, tourism payout. */
    public static int periodDay(String day) { return cycleDayOf(day, MARKET_PERIOD_DAYS); }
    public static int dayInCycle(String day) { return periodDay(day); }
    public static int dayOf(String day) { return periodDay(day); }

    /** Day within a cycle of the given number of 30-day months. */
    public static int dayOfMonths(String day, int months) { return cycleDayOf(day, months * DAYS_PER_MONTH); }
    public static int getDayOfMonth(String day) { return dayOfMonths(day, 1); }

    /** Day within a cycle of the given number of weeks: the world news (weekly, or fortnightly). */
    public static int compareTo(String day, int weeks) { return cycleDayOf(day, weeks * DAYS_PER_WEEK); }
    public static int readDays(String day) { return compareTo(day, 1); }
    public static int countPendingDays(String day) { return compareTo(day, 2); }

    /** The calendar date of the world day in the locale's long form. */
    public static String formatDate(String day, Locale locale) {
        TimeZone utc = TimeZone.getTimeZone("UTC");
        // The calendar and the formatter both use UTC, so the device time zone and daylight saving
        // can't move the date. clear() zeroes the time fields.
        Calendar date = new GregorianCalendar(utc);
        date.clear();
        date.set(START_YEAR, Calendar.JANUARY, 1);
        // add() rolls over months and years. Day 32 is 1 February 2021, and day 366 is 1 January
        // 2022.
        date.add(Calendar.DAY_OF_MONTH, Integer.parseInt(day) - 1);
        DateFormat format = DateFormat.getDateInstance(DateFormat.LONG, locale);
        format.setTimeZone(utc);
        return format.format(date.getTime());
    }

    /** The date, followed by "(n dayWord)" when withDayCount is set. */
    public static String formatDate(String day, Locale locale, String dayWord, boolean withDayCount) {
        String date = formatDate(day, locale);
        // The day is parsed again, so "007" prints as 7.
        return withDayCount ? date + " (" + Integer.parseInt(day) + " " + dayWord + ")" : date;
    }

    // ── Battles ──────────────────────────────────────────────────────────────
    /**
     * One battle of two '-' unit lists. Each side loses the same share of every count: its factor
     * times the other side's total over its own, in percent, at most 100 (an empty side loses
     * 100). Equal armies lose factor1 % and factor2 %. Returns {side 1 after, side 2 after,
     * "KAZAN" when side 1 keeps the larger total (else "KAYBET"), side 2's loss percentage}.
     */
    public static String[] simulateBattle(String units1, String units2, int factor1, int factor2) {
        long total1 = sumValues(units1), total2 = sumValues(units2);
        // An int times a long is a long product. With factor 40, total1 1000 and total2 500, side
        // 1 loses 40*500/1000 = 20% and side 2 loses 40*1000/500 = 80%.
        long loss1 = total1 == 0 ? 100 : Math.min(100, factor1 * total2 / total1);
        long loss2 = total2 == 0 ? 100 : Math.min(100, factor2 * total1 / total2);
        String after1 = afterLoss(units1, loss1), after2 = afterLoss(units2, loss2);
        // A tie, including two empty sides, gives "KAYBET". The totals are unit counts, not
        // unitPowers.
        String verdict = sumValues(after1) > sumValues(after2) ? "KAZAN" : "KAYBET";
        // Only side 2's loss percentage is returned.
        return new String[]{after1, after2, verdict, String.valueOf(loss2)};
    }

    private static String afterLoss(String units, long percent) {
        // A count that is not a number, or an empty list, throws.
        String[] counts = units.split("-");
        for (int i = 0; i < counts.length; i++) {
            long count = Long.parseLong(counts[i]);
            // The loss truncates, so a count of 3 at 50% loses 1 and keeps 2.
            counts[i] = String.valueOf(count - percentOf((int) percent, count));
        }
        return TextUtils.join("-", counts);
    }

    public static String[] resolveBattle(String units1, String units2, int factor1, int factor2) { return simulateBattle(units1, units2, factor1, factor2); }
    public static String[] calculateLosses(String units1, String units2, int factor1, int factor2) { return simulateBattle(units1, units2, factor1, factor2); }
    public static String[] applyLosses(String units1, String units2, int factor1, int factor2) { return simulateBattle(units1, units2, factor1, factor2); }

    // ── Country records (field 1 alliance, field 8 units) ────────────────────
    private static String withUnitsAndAlliance(String record, String units, String alliance) {
        // Field 8 is written first. replaceField pads a short record, so both fields always exist
        // afterwards.
        return replaceField(replaceField(record, "#", 8, units), "#", 1, alliance);
    }

    /** The record with new units; an attacked "OZEL" partner leaves that tie ("YOK"), others keep theirs. */
    public static String updateCountryData(String record, String units, String alliance) {
        // alliance is compared with "OZEL"; any other value keeps the record's field 1 as it is.
        return "OZEL".equals(alliance) ? withUnitsAndAlliance(record, units, "YOK") : replaceField(record, "#", 8, units);
    }

    public static String updateCountryUnits(String record, String units, String alliance) { return updateCountryData(record, units, alliance); }

    /** The record with new units, out of whatever alliance it was in. */
    public static String removeFromAlliance(String record, String units, String alliance) {
        return withUnitsAndAlliance(record, units, "YOK");
    }

    /** The record with new units, joined to the given alliance. */
    public static String applyAlliance(String units, String record, String alliance) {
        // Takes units before record, unlike the two methods above.
        return withUnitsAndAlliance(record, units, alliance);
    }

    // ── Costs and offers ─────────────────────────────────────────────────────
    /** Daily cost of the three staff flags ("1" = hired). */
    public static int calculateStaffCost(String flag0, String flag1, String flag2) {
        String[] flags = {flag0, flag1, flag2};
        int cost = 0;
        for (int i = 0; i < flags.length; i++) {
            // Position i is tied to the STAFF_COSTS order. Only the exact string "1" counts, and
            // null counts as not hired.
            if ("1".equals(flags[i])) cost += STAFF_COSTS[i];
        }
        return cost;
    }

    public static int calcDeduction(String flag0, String flag1, String flag2) { return calculateStaffCost(flag0, flag1, flag2); }

    /** Daily cost of guard tier "0".."3". */
    public static int calculateAdvisorCost(String tier) {
        // A tier outside "0".."3" throws ArrayIndexOutOfBoundsException; text that is not a number
        // throws NumberFormatException.
        return GUARD_COSTS[Integer.parseInt(tier)];
    }

    public static int countGuards(String tier) { return calculateAdvisorCost(tier); }

    /** A new stock-market offer "1#discount#category#slot#quantity#unitPrice#stockKey". */
    public static String randomStockEntry() {
        int discount = randomInt(5, 40), slot, quantity;
        String category, price, stockKey;
        switch (randomInt(0, 2)) {
            case 0:
                // Slots 5..14 are vehicles only; soldiers are never offered.
                category = "ASKER"; slot = randomInt(5, 14); quantity = randomInt(10, 100);
                price = unitPrices[slot]; stockKey = "oyuncu_tum_birimler";
                break;
            case 1:
                // Only products 0..12 are offered.
                category = "URETIM"; slot = randomInt(0, 12); quantity = randomInt(10, 100);
                price = factoryPrices[slot]; stockKey = "fabrika_detaylar";
                break;
            default:
                category = "FUZE"; slot = randomInt(0, 3); quantity = randomInt(1, 5);
                price = missilePrices[slot]; stockKey = "oyuncu_fuzeler";
                break;
        }
        // This is the price of one unit: a 40% discount on "1000000" gives 600000.
        long unitPrice = percentOf(100 - discount, Long.parseLong(price));
        return "1#" + discount + "#" + category + "#" + slot + "#" + quantity + "#" + unitPrice + "#" + stockKey;
    }

    /** Days a construction facility 0..14 takes to build. */
    public static int facilityBuildDays(int facility) {
        // A facility outside 0..14 throws.
        return FACILITY_BUILD_DAYS[facility];
    }

    /** Daily income of facility 0..14: full for build kind "5" (full price), 73% for the others. */
    public static long facilityIncome(int facility, String kind) {
        // Facility 0 built by any kind other than "5" earns 1052771 a day.
        return "5".equals(kind) ? FACILITY_INCOMES[facility] : percentOf(73, FACILITY_INCOMES[facility]);
    }
}
