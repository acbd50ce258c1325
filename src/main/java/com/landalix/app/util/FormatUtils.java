package com.landalix.app.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.talrera.compose.util.ToastUtil;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * <p>to check the value</p>
 * <p>to get the string we want</p>
 */
public class FormatUtils {

    /**
     * 判断是否为可断行的空白字符（不包含 U+2007 数字空格）
     */
    public static boolean isUnicodeWhitespace(char c) {
        switch (c) {
            case '\t':
            case '\n':
            case '\u000B':
            case '\f':
            case '\r':
            case ' ':
            case '\u0085':
            case '\u1680':
            case '\u2000':
            case '\u2001':
            case '\u2002':
            case '\u2003':
            case '\u2004':
            case '\u2005':
            case '\u2006':
            case '\u2008':
            case '\u2009':
            case '\u200A':
            case '\u2028':
            case '\u2029':
            case '\u205F':
            case '\u3000':
                return true;
            default:
                return false;
        }
    }

    public static boolean addrSpecial(String addr) {
        String pattern = "^(?=.*?[\\u4E00-\\u9FA5])[\\d\\u4E00-\\u9FA5 \\-a-zA-Z\\[\\]\\<\\>\\{\\}\\(\\)\\_\\,\\.\\。\\，]+";
        return addr.matches(pattern);
    }

    public static void copyText(Context context, String text, boolean hasToast) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Label", text);
        clipboard.setPrimaryClip(clip);
        if (hasToast) {
            ToastUtil.show("文字已复制到剪切板");
        }
    }

    public static String countdown15Day(long time) {
        //到期时间为传入时间+15天
        long tempTime = time * 1000 + 15 * 24 * 3600 * 1000;
        int day = (int) (Math.max(0, tempTime - System.currentTimeMillis()) / 1000 / 3600 / 24);
        if (day == 0) {
            //1天内倒计时为今天过期
            return "今天过期";
        } else {
            int days = day + 1;
            return days + "天后过期";
        }
    }

    public static String countdownDay(long recyclingTime, long systemTime) {
        long now = systemTime;
        //先算出毫秒间隔 再转化成天
        long day = Math.round(Math.max(0, recyclingTime * 1000 - now) / (1000f * 3600 * 24));
        if (day == 0) {
            return "今";
        }
        return String.valueOf(day);
    }

    /**
     * 碎片回收的过期时间格式化
     *
     * @param restTime 剩余时间，单位秒
     * @return 描述时间的文本
     */
    public static String countdownDayForPiece(long restTime) {
        //针对碎片的倒计时文案处理方案
        //restTime<=0时返回文本为即将过期
        //restTime>0时换算成天数显示 天数为 1天就是1天后过期 描述还是使用天后过期
        if (restTime <= 0) {
            return "即将过期";
        }

        int day = (int) (Math.max(0, restTime) / 24 / 3600);
        if (day == 0) {
            //1天内倒计时为即将过期
            return "即将过期";
        } else {
            int days = day;
            return days + "天后过期";
        }
    }


    /**
     * 格式化金币数量字符串 超过10000时以k为单位
     *
     * @param goldNum 金币数量
     * @return 格式化后的字符串 超过10000时以k为单位
     */
    public static String getGoldenFormat(double goldNum) {
        String goldStr = APPUtils.subZeroAndDot(String.valueOf(goldNum));
        if (goldNum > 10000) {
            //以千为单位 带一位小数 向下取整
            DecimalFormat decimalFormat = new DecimalFormat("0.0");
            decimalFormat.setRoundingMode(RoundingMode.DOWN);
            goldStr = decimalFormat.format(goldNum / 1000) + "k";
        }
        return goldStr;
    }

    /**
     * 长度不小于starStr时保留前两个字符并以***结尾
     *
     * @param nickname
     * @param starStr
     * @return
     */
    public static String getNicknameTailStar(String nickname, int starStr) {
        if (TextUtils.isEmpty(nickname)) {
            return "";
        }
        String nicknameStr = nickname;
        if (nickname.length() < starStr) {
            return nickname;
        } else {
            nicknameStr = nickname.substring(0, 2) + "***";
        }
        return nicknameStr;
    }

    /**
     * 获取字符串中的数字字串
     *
     * @param content
     * @return
     */
    public static String getNumbers(String content) {
        Pattern pattern = Pattern.compile("\\d+");
        Matcher matcher = pattern.matcher(content);
        while (matcher.find()) {
            return matcher.group(0);

        }
        return "";
    }

    /**
     * 获取支付类型
     *
     * @param payType
     * @return
     */
    public static String getPayType(String payType) {
        String payTypeTxt = "微信支付";
        if (!TextUtils.isEmpty(payType)) {
            if (TextUtils.equals("miniweixin", payType)) {
                payTypeTxt = "微信小程序";
            } else if (TextUtils.equals("alipay", payType)) {
                payTypeTxt = "支付宝支付";
            }
        }
        return payTypeTxt;
    }

    public static String getPurchaseItemType(int payType) {
        String typeStr = "coin";
        if (payType == 5) {
            // 月卡赠送{type=5的月卡赠送}
            typeStr = "monthCard";
        } else if (payType == 4) {
            //点卡{type=4的点卡}
            typeStr = "card";
        } else if (payType == 6) {
            //坚持赠币{type=6的坚持赠币}
            typeStr = "holdMachineCoin";
        }
        return typeStr;
    }

    /**
     * 将[startIndex, endIndex)范围内的字符替换为*
     *
     * @param src
     * @param startIndex 起始位置
     * @param endIndex   结束位置
     * @return
     */
    public static String getStarString(String src, int startIndex, int endIndex) {
        if (TextUtils.isEmpty(src)) {
            return null;
        }

        if (startIndex < src.length() && startIndex >= 0 &&
                endIndex <= src.length() && endIndex >= 0 && startIndex < endIndex) {
            String needReplace = "";
            for (int i = startIndex; i < endIndex; i++) {
                needReplace = needReplace + "*";
            }
            return src.substring(0, startIndex) + needReplace + src.substring(endIndex, src.length());
        } else {
            return src;
        }
    }

    /**
     * 获取输入字符长度的随机字符
     *
     * @param length
     * @return
     */
    public static String getStringRandom(int length) {

        String val = "";
        Random random = new Random();
        for (int i = 0; i < length; i++) {
            // 输出字母还是数字
            String charOrNum = random.nextInt(2) % 2 == 0 ? "char" : "num";
            // 字符串
            if ("char".equalsIgnoreCase(charOrNum)) {
                // 取得大写字母还是小写字母
                int choice = random.nextInt(2) % 2 == 0 ? 65 : 97;
                val += (char) (choice + random.nextInt(26));
            } else if ("num".equalsIgnoreCase(charOrNum)) {
                // 数字
                val += String.valueOf(random.nextInt(10));
            }
        }
        return val;
    }

    /**
     * 判断传入时间是否晚于此刻
     *
     * @param dateStr 毫秒级时间戳
     * @return isAfter
     */
    public static boolean isAfterToday(long dateStr) {
        //此刻时间
        Date now = new Date();
        Date date = null;
        //转换出来的时间字符串为yyyy-MM-dd HH:mm:ss
        String convertDateStr = transformToDateY_M_D_H_M_S(dateStr);
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        try {
            date = sdf1.parse(convertDateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        //相等则也返回false
        return date.after(now);
    }

    /**
     * 判断是否为同一天
     *
     * @param date 入参秒级
     * @return 时间是否是today
     */
    public static boolean isToday(long date) {
        //毫秒 现在的时间
        long nowTime = System.currentTimeMillis();
        String transformNowTime = transformToDateY_M_D(nowTime).toString();
        //入参为秒值 转化为时间
        String dateStr = transformToDateY_M_D(date * 1000).toString();
        if (dateStr.equals(transformNowTime)) {
            return true;
        }
        return false;
    }

    /**
     * 验证邮箱：
     * email String 邮箱地址参数
     * 邮箱以字母、数字或._%+-组成的名称开头，后跟@，然后是字母、数字、点或连字符，最后是点加两个及以上的字母。
     *
     * @param email
     * @return
     */
    public static boolean isValidEmail(String email) {
        if (email == null) return false;

        // 正则表达式用于验证电子邮箱地址的格式
        String regex = "^[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,}$";

        // 使用Pattern编译正则表达式
        Pattern pattern = Pattern.compile(regex);

        // 使用Matcher匹配电子邮箱地址
        Matcher matcher = pattern.matcher(email);

        // 返回匹配结果
        return matcher.matches();
    }


    /**
     * 将当前时间转化成yyyyMMddHHmmss
     */
    public static String transformToDate() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
        return formatter.format(new Date());
    }

    /**
     * 将时间戳转化成HH:mm
     *
     * @param time long time
     */
    public static String transformToDateH_M(long time) {
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
        return formatter.format(time);
    }

    /**
     * 将时间戳转化成HH:mm:ss
     *
     * @param time long time
     */
    public static String transformToDateH_M_S(long time) {
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
        return formatter.format(time);
    }

    /**
     * 将时间戳转化成 MM/dd
     *
     * @param time long time
     */
    public static String transformToDateMD(long time) {
        SimpleDateFormat formatter = new SimpleDateFormat("MM/dd");
        return formatter.format(time);
    }

    /**
     * 将时间戳转化成 MM月dd日
     *
     * @param time long time
     */
    public static String transformToDateMD2(long time) {
        SimpleDateFormat formatter = new SimpleDateFormat("MM月dd日");
        return formatter.format(time);
    }

    /**
     * 将时间戳转化成 MM/dd HH:mm
     *
     * @param time long time
     */
    public static String transformToDateMDHM(long time) {
        SimpleDateFormat formatter = new SimpleDateFormat("MM/dd HH:mm");
        return formatter.format(time);
    }

    /**
     * 将时间戳转化成 MM月dd日 HH:mm
     *
     * @param time long time
     */
    public static String transformToDateMDHMWord(long time) {
        SimpleDateFormat formatter = new SimpleDateFormat("MM月dd日 HH:mm");
        return formatter.format(time);
    }

    /**
     * 将时间戳转化成 MM-dd
     *
     * @param time long time
     */
    public static String transformToDateM_D(long time) {
        SimpleDateFormat formatter = new SimpleDateFormat("MM-dd");
        return formatter.format(time);
    }

    /**
     * 将时间戳转化成yyyy年MM月dd日
     *
     * @param time long time
     */
    public static String transformToDateYMD(long time) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日");
        return formatter.format(time);
    }

    /**
     * 将时间戳转化成yyyy.MM.dd HH:mm
     *
     * @param time long time
     */
    public static String transformToDateYMDHM(long time) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM.dd HH:mm");
        return formatter.format(time);
    }


    /**
     * 将时间戳转化成yyyy/MM/dd HH:mm
     *
     * @param time long time
     */
    public static String transformToDateYMDHM2(long time) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        return formatter.format(time);
    }

    /**
     * 将时间戳转化成yyyy/MM/dd HH:mm:ss
     *
     * @param time long time 毫秒
     */
    public static String transformToDateYMDHMS(long time) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        return formatter.format(time);
    }

    /**
     * 将时间戳转化成yyyy.MM.dd HH:mm:ss
     *
     * @param time long time 毫秒
     */
    public static String transformToDateYMDHMSPoint(long time) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
        return formatter.format(time);
    }

    public static String transformToDateYMDHMSSlash(long time) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        return formatter.format(time);
    }

    /**
     * 根据返回 判断是否是同一年 是同一年显示MM.dd HH:mm格式，非同一年显示yyyy.MM.dd HH:mm的日期格式
     *
     * @param time 传入的是毫秒级别的时间戳
     */
    public static String transformToDateYMDHMorMDHM(long time) {
        Calendar tempCalendar = Calendar.getInstance();
        tempCalendar.setTime(new Date(time));
        //如果年不同
        Calendar calendar = Calendar.getInstance();
        calendar.setTime((new Date()));
        SimpleDateFormat formatter;
        if (tempCalendar.get(Calendar.YEAR) != calendar.get(Calendar.YEAR)) {
            //不是同一年 显示yyyy.MM.dd HH:mm
            formatter = new SimpleDateFormat("yyyy.MM.dd HH:mm");
        } else {
            formatter = new SimpleDateFormat("MM.dd HH:mm");
        }
        return formatter.format(time);
    }

    /**
     * 将时间戳转化成yyyy.MM.dd
     *
     * @param time long time
     */
    public static String transformToDateYMD_(long time) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM.dd");
        return formatter.format(time);
    }

    /**
     * 将时间戳转化成yyyy/MM/dd
     *
     * @param time long time
     */
    public static String transformToDateYMD__(long time) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd");
        return formatter.format(time);
    }

    /**
     * 将时间戳转化成yyyy年MM月dd日 HH:mm
     *
     * @param time long time
     */
    public static String transformToDateYMD_hm(long time) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        return formatter.format(time);
    }

    /**
     * 将时间戳转化成yyyy-MM
     *
     * @param time long time
     */
    public static String transformToDateY_M(long time) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM");
        return formatter.format(time);
    }

    /**
     * 将时间戳转化成yyyy-MM-dd
     *
     * @param time long time
     */
    public static String transformToDateY_M_D(long time) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        return formatter.format(time);
    }

    /**
     * 将时间戳转化成yyyy-MM-dd HH:mm
     *
     * @param time long time
     */
    public static String transformToDateY_M_DHm(long time) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return formatter.format(time);
    }

    /**
     * 将时间戳转化成yyyy/MM/dd
     *
     * @param time long time
     */
    public static String transformToDateY_M_D_2(long time) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd");
        return formatter.format(time);
    }

    /**
     * 将时间戳转化成yyyy-MM-dd HH:mm:ss
     *
     * @param time long time
     */
    public static String transformToDateY_M_D_H_M_S(long time) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return formatter.format(time);
    }

    /**
     * 将秒级时间戳转化成yyyy.MM.dd HH:mm-yyyy.MM.dd HH:mm
     *
     * @param startTime startTime
     * @param endTime   endTime
     */
    public static String transformToDate_ymd_ymd(long startTime, long endTime) {
        startTime *= 1000;
        endTime *= 1000;
        return transformToDateYMDHM(startTime) + "-" + transformToDateYMDHM(endTime);
    }

    /**
     * 乐币数量固定返回0
     *
     * @param time 未使用
     */
    public static String transformToLeBi(String time) {
        return "0";
    }

    public static CharSequence trimFrom(CharSequence s) {
        int start = 0;
        int len = s.length();
        int last = len - 1;
        int end = last;

        while ((end >= start) && isUnicodeWhitespace(s.charAt(end))) {
            end--;
        }

        return s.subSequence(start, end + 1);
    }

    /**
     * 校验密码是否合法
     *
     * @param context
     * @param pass
     * @return
     */
    public static boolean verifyPassword(Context context, String pass) {
        if (TextUtils.isEmpty(pass)) {
            ToastUtils.show("请输入6～16位的密码");
            return false;
        }
        if (pass.length() < 6) {
            ToastUtils.show("密码至少为6位");
            return false;
        }
        if (pass.length() > 16) {
            ToastUtils.show("密码不能超过16位");
            return false;
        }
        String rule = "^([0-9]|[a-zA-Z]){6,16}$";
        if (!pass.matches(rule)) {
            ToastUtils.show("密码格式不正确");
            return false;
        }
        return true;
    }

    public static boolean verifyPhoneNumber(String phoneNum) {
        if (TextUtils.isEmpty(phoneNum)) {
            return false;
        }
        String regex = "[1][3-9]\\d{9}";
        return phoneNum.matches(regex);
    }
}
