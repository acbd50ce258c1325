/*
 * Maps dimension resource names to the int identifiers assigned by the Android resource build, so
 * Java code can pass, for example, R$dimen.s16 to Resources.getDimensionPixelSize and get the size
 * defined for the current configuration. Nothing here computes anything: every member is a public
 * static int field with a fixed hex value, and all values in this class share the prefix 0x7f07.
 * The identifiers are opaque handles, not sizes, so the number says nothing about how large the
 * dimension is. Because the fields are not final, the Java compiler does not inline them into
 * callers, and readers fetch each value from this class at run time.
 */
package com.landalix.app;

/**
 * Holds no state beyond the static identifier fields and has no methods, and being final it cannot
 * be subclassed. Fields are listed in plain string order by name, which is why s10, s100 to s109
 * and s10_5 all come before s11. The values do not follow that listing order, so neither the
 * position of a line nor a neighbour's value predicts an identifier.
 */
public final class R$dimen {
    /**
     * appbarHeight holds the lowest value in the class, 0x7f07034d, far below the s-series that
     * starts at 0x7f07061a, so the identifiers cannot be treated as one contiguous block or
     * matched to a group by range checks.
     */
    public static int appbarHeight=0x7f07034d;
    /**
     * one_and_a_half_grid_unit (0x7f070610) and three_grid_unit (0x7f0707ce, the last field) lie
     * outside the s, sm and sp runs, and nothing in this class ties their sizes to any s-number.
     */
    public static int one_and_a_half_grid_unit=0x7f070610;
    /**
     * The s0 group shows listing and values diverging: s0 is 0x7f07061a, s0_5 is 0x7f07061b and
     * s0_1 is 0x7f07061c, so s0_1 is listed first yet holds the larger value.
     */
    public static int s0=0x7f07061a;
    public static int s0_1=0x7f07061c;
    public static int s0_5=0x7f07061b;
    /**
     * Identifier arithmetic lands on the wrong member: s1 is 0x7f07061d, and s1 + 1 is 0x7f07061e,
     * which is s10, not s1_5 (0x7f070694) or s2 (0x7f070695), so every reference has to go through
     * the named field.
     */
    public static int s1=0x7f07061d;
    public static int s10=0x7f07061e;
    /**
     * s100 to s109 sit between s10 and s10_5 in the listing but take the values 0x7f070620 to
     * 0x7f070629, which come after s10_5.
     */
    public static int s100=0x7f070620;
    public static int s101=0x7f070621;
    public static int s102=0x7f070622;
    public static int s103=0x7f070623;
    public static int s104=0x7f070624;
    public static int s105=0x7f070625;
    public static int s106=0x7f070626;
    public static int s107=0x7f070627;
    public static int s108=0x7f070628;
    public static int s109=0x7f070629;
    /**
     * s10_5 holds 0x7f07061f, one past s10 and one before s100 (0x7f070620), although it is listed
     * after s109. Every two-digit _5 name here follows the same rule, for example s13 0x7f070641,
     * s13_5 0x7f070642, s130 0x7f070643, and likewise s35, s35_5, s350.
     */
    public static int s10_5=0x7f07061f;
    public static int s11=0x7f07062a;
    public static int s110=0x7f07062c;
    public static int s111=0x7f07062d;
    public static int s112=0x7f07062e;
    public static int s113=0x7f07062f;
    public static int s114=0x7f070630;
    public static int s115=0x7f070631;
    public static int s116=0x7f070632;
    public static int s117=0x7f070633;
    public static int s118=0x7f070634;
    public static int s119=0x7f070635;
    public static int s11_5=0x7f07062b;
    public static int s12=0x7f070636;
    public static int s120=0x7f070637;
    public static int s121=0x7f070638;
    public static int s122=0x7f070639;
    public static int s123=0x7f07063a;
    public static int s124=0x7f07063b;
    public static int s125=0x7f07063c;
    public static int s126=0x7f07063d;
    public static int s127=0x7f07063e;
    public static int s128=0x7f07063f;
    public static int s129=0x7f070640;
    public static int s13=0x7f070641;
    public static int s130=0x7f070643;
    public static int s131=0x7f070644;
    public static int s132=0x7f070645;
    public static int s133=0x7f070646;
    public static int s134=0x7f070647;
    public static int s135=0x7f070648;
    public static int s136=0x7f070649;
    public static int s137=0x7f07064a;
    public static int s138=0x7f07064b;
    public static int s139=0x7f07064c;
    public static int s13_5=0x7f070642;
    public static int s14=0x7f07064d;
    public static int s140=0x7f07064f;
    public static int s141=0x7f070650;
    public static int s142=0x7f070651;
    public static int s143=0x7f070652;
    public static int s144=0x7f070653;
    public static int s145=0x7f070654;
    public static int s146=0x7f070655;
    public static int s147=0x7f070656;
    public static int s148=0x7f070657;
    public static int s149=0x7f070658;
    public static int s14_5=0x7f07064e;
    public static int s15=0x7f070659;
    public static int s150=0x7f07065b;
    public static int s151=0x7f07065c;
    public static int s152=0x7f07065d;
    public static int s153=0x7f07065e;
    public static int s154=0x7f07065f;
    public static int s155=0x7f070660;
    public static int s156=0x7f070661;
    public static int s157=0x7f070662;
    public static int s158=0x7f070663;
    public static int s159=0x7f070664;
    public static int s15_5=0x7f07065a;
    public static int s16=0x7f070665;
    public static int s160=0x7f070666;
    public static int s161=0x7f070667;
    public static int s162=0x7f070668;
    public static int s163=0x7f070669;
    public static int s164=0x7f07066a;
    public static int s165=0x7f07066b;
    public static int s166=0x7f07066c;
    public static int s167=0x7f07066d;
    public static int s168=0x7f07066e;
    public static int s169=0x7f07066f;
    public static int s17=0x7f070670;
    public static int s170=0x7f070672;
    public static int s171=0x7f070673;
    public static int s172=0x7f070674;
    public static int s173=0x7f070675;
    public static int s174=0x7f070676;
    public static int s175=0x7f070677;
    public static int s176=0x7f070678;
    public static int s177=0x7f070679;
    public static int s178=0x7f07067a;
    public static int s179=0x7f07067b;
    public static int s17_5=0x7f070671;
    public static int s18=0x7f07067c;
    public static int s180=0x7f07067e;
    public static int s181=0x7f07067f;
    public static int s182=0x7f070680;
    public static int s183=0x7f070681;
    public static int s184=0x7f070682;
    public static int s185=0x7f070683;
    public static int s186=0x7f070684;
    public static int s187=0x7f070685;
    public static int s188=0x7f070686;
    public static int s189=0x7f070687;
    public static int s18_5=0x7f07067d;
    public static int s19=0x7f070688;
    public static int s190=0x7f07068a;
    public static int s191=0x7f07068b;
    public static int s192=0x7f07068c;
    public static int s193=0x7f07068d;
    public static int s194=0x7f07068e;
    public static int s195=0x7f07068f;
    public static int s196=0x7f070690;
    public static int s197=0x7f070691;
    public static int s198=0x7f070692;
    public static int s199=0x7f070693;
    public static int s19_5=0x7f070689;
    /**
     * The single-digit halves do not share that rule: s1_5 (0x7f070694) comes after s199
     * (0x7f070693) and before s2, s3_5 (0x7f070753) follows s39, whereas s5_5 (0x7f070766) sits
     * directly after s5. These can only be reached by name.
     */
    public static int s1_5=0x7f070694;
    /**
     * s2 is 0x7f070695 and s20 is 0x7f070696, so neighbouring values belong to names whose digits
     * differ in length; a table keyed by value has to store the names rather than derive them.
     */
    public static int s2=0x7f070695;
    public static int s20=0x7f070696;
    public static int s200=0x7f070697;
    public static int s201=0x7f070698;
    public static int s202=0x7f070699;
    public static int s203=0x7f07069a;
    public static int s204=0x7f07069b;
    public static int s205=0x7f07069c;
    public static int s206=0x7f07069d;
    public static int s207=0x7f07069e;
    public static int s208=0x7f07069f;
    public static int s209=0x7f0706a0;
    public static int s21=0x7f0706a1;
    public static int s210=0x7f0706a3;
    public static int s211=0x7f0706a4;
    public static int s212=0x7f0706a5;
    public static int s213=0x7f0706a6;
    public static int s214=0x7f0706a7;
    public static int s215=0x7f0706a8;
    public static int s216=0x7f0706a9;
    public static int s217=0x7f0706aa;
    public static int s218=0x7f0706ab;
    public static int s219=0x7f0706ac;
    public static int s21_5=0x7f0706a2;
    public static int s22=0x7f0706ad;
    public static int s220=0x7f0706ae;
    public static int s221=0x7f0706af;
    public static int s222=0x7f0706b0;
    public static int s223=0x7f0706b1;
    public static int s224=0x7f0706b2;
    public static int s225=0x7f0706b3;
    public static int s226=0x7f0706b4;
    public static int s227=0x7f0706b5;
    public static int s228=0x7f0706b6;
    public static int s229=0x7f0706b7;
    public static int s23=0x7f0706b8;
    public static int s230=0x7f0706b9;
    public static int s231=0x7f0706ba;
    public static int s232=0x7f0706bb;
    public static int s233=0x7f0706bc;
    public static int s234=0x7f0706bd;
    public static int s235=0x7f0706be;
    public static int s236=0x7f0706bf;
    public static int s237=0x7f0706c0;
    public static int s238=0x7f0706c1;
    public static int s239=0x7f0706c2;
    public static int s24=0x7f0706c3;
    public static int s240=0x7f0706c4;
    public static int s241=0x7f0706c5;
    public static int s242=0x7f0706c6;
    public static int s243=0x7f0706c7;
    public static int s244=0x7f0706c8;
    public static int s245=0x7f0706c9;
    public static int s246=0x7f0706ca;
    public static int s247=0x7f0706cb;
    public static int s248=0x7f0706cc;
    public static int s249=0x7f0706cd;
    public static int s25=0x7f0706ce;
    public static int s250=0x7f0706cf;
    public static int s251=0x7f0706d0;
    public static int s252=0x7f0706d1;
    public static int s253=0x7f0706d2;
    public static int s254=0x7f0706d3;
    public static int s255=0x7f0706d4;
    public static int s256=0x7f0706d5;
    public static int s257=0x7f0706d6;
    public static int s258=0x7f0706d7;
    public static int s259=0x7f0706d8;
    public static int s26=0x7f0706d9;
    public static int s260=0x7f0706da;
    public static int s261=0x7f0706db;
    public static int s262=0x7f0706dc;
    public static int s263=0x7f0706dd;
    public static int s264=0x7f0706de;
    public static int s265=0x7f0706df;
    public static int s266=0x7f0706e0;
    public static int s267=0x7f0706e1;
    public static int s268=0x7f0706e2;
    public static int s269=0x7f0706e3;
    public static int s27=0x7f0706e4;
    public static int s270=0x7f0706e6;
    public static int s271=0x7f0706e7;
    public static int s272=0x7f0706e8;
    public static int s273=0x7f0706e9;
    public static int s274=0x7f0706ea;
    public static int s275=0x7f0706eb;
    public static int s276=0x7f0706ec;
    public static int s277=0x7f0706ed;
    public static int s278=0x7f0706ee;
    public static int s279=0x7f0706ef;
    public static int s27_5=0x7f0706e5;
    public static int s28=0x7f0706f0;
    public static int s280=0x7f0706f1;
    public static int s281=0x7f0706f2;
    public static int s282=0x7f0706f3;
    public static int s283=0x7f0706f4;
    public static int s284=0x7f0706f5;
    public static int s285=0x7f0706f6;
    public static int s286=0x7f0706f7;
    public static int s287=0x7f0706f8;
    public static int s288=0x7f0706f9;
    public static int s289=0x7f0706fa;
    public static int s29=0x7f0706fb;
    public static int s290=0x7f0706fc;
    public static int s291=0x7f0706fd;
    public static int s292=0x7f0706fe;
    public static int s293=0x7f0706ff;
    public static int s294=0x7f070700;
    public static int s295=0x7f070701;
    public static int s296=0x7f070702;
    public static int s297=0x7f070703;
    public static int s298=0x7f070704;
    public static int s299=0x7f070705;
    public static int s2_5=0x7f070706;
    /**
     * s3 (0x7f070707) comes right after s2_5 (0x7f070706), and s30 starts at 0x7f070708, so the s3
     * block begins after the s2_5 outlier rather than directly after s299 (0x7f070705).
     */
    public static int s3=0x7f070707;
    public static int s30=0x7f070708;
    public static int s300=0x7f070709;
    public static int s301=0x7f07070a;
    public static int s302=0x7f07070b;
    public static int s303=0x7f07070c;
    public static int s304=0x7f07070d;
    public static int s305=0x7f07070e;
    public static int s306=0x7f07070f;
    public static int s307=0x7f070710;
    public static int s308=0x7f070711;
    public static int s309=0x7f070712;
    public static int s31=0x7f070713;
    public static int s310=0x7f070714;
    public static int s311=0x7f070715;
    public static int s312=0x7f070716;
    public static int s313=0x7f070717;
    public static int s314=0x7f070718;
    public static int s315=0x7f070719;
    public static int s316=0x7f07071a;
    public static int s317=0x7f07071b;
    public static int s318=0x7f07071c;
    public static int s319=0x7f07071d;
    public static int s32=0x7f07071e;
    public static int s320=0x7f07071f;
    public static int s321=0x7f070720;
    public static int s322=0x7f070721;
    public static int s323=0x7f070722;
    public static int s324=0x7f070723;
    public static int s325=0x7f070724;
    public static int s326=0x7f070725;
    public static int s327=0x7f070726;
    public static int s328=0x7f070727;
    public static int s329=0x7f070728;
    public static int s33=0x7f070729;
    public static int s330=0x7f07072b;
    public static int s331=0x7f07072c;
    public static int s332=0x7f07072d;
    public static int s333=0x7f07072e;
    public static int s334=0x7f07072f;
    public static int s335=0x7f070730;
    public static int s336=0x7f070731;
    public static int s337=0x7f070732;
    public static int s338=0x7f070733;
    public static int s339=0x7f070734;
    public static int s33_5=0x7f07072a;
    public static int s34=0x7f070735;
    public static int s340=0x7f070736;
    public static int s341=0x7f070737;
    public static int s342=0x7f070738;
    public static int s343=0x7f070739;
    public static int s344=0x7f07073a;
    public static int s345=0x7f07073b;
    public static int s346=0x7f07073c;
    public static int s347=0x7f07073d;
    public static int s348=0x7f07073e;
    public static int s349=0x7f07073f;
    public static int s35=0x7f070740;
    public static int s350=0x7f070742;
    public static int s351=0x7f070743;
    public static int s352=0x7f070744;
    public static int s353=0x7f070745;
    public static int s354=0x7f070746;
    public static int s355=0x7f070747;
    public static int s356=0x7f070748;
    public static int s357=0x7f070749;
    public static int s358=0x7f07074a;
    public static int s359=0x7f07074b;
    public static int s35_5=0x7f070741;
    public static int s36=0x7f07074c;
    /**
     * Every three-digit name from s100 through s360 has a field; after s360 the listing jumps to
     * s365 and then s370, so a name built at run time such as s361 has no field in this class.
     */
    public static int s360=0x7f07074d;
    public static int s365=0x7f07074e;
    public static int s37=0x7f07074f;
    public static int s370=0x7f070750;
    public static int s38=0x7f070751;
    public static int s39=0x7f070752;
    public static int s3_5=0x7f070753;
    public static int s4=0x7f070754;
    public static int s40=0x7f070755;
    /**
     * Above s370 the names are sparse: only s400, s410, s422, s472, s495, s500, s600, s640 and
     * s720 exist, interleaved by string order with two-digit names such as s40, s41 and s42. s720
     * is the largest number in the s-series and s0 the smallest.
     */
    public static int s400=0x7f070756;
    public static int s41=0x7f070757;
    public static int s410=0x7f070758;
    public static int s42=0x7f070759;
    public static int s422=0x7f07075a;
    public static int s43=0x7f07075b;
    public static int s44=0x7f07075c;
    public static int s45=0x7f07075d;
    public static int s46=0x7f07075e;
    public static int s47=0x7f07075f;
    public static int s472=0x7f070760;
    public static int s48=0x7f070761;
    public static int s49=0x7f070762;
    public static int s495=0x7f070763;
    public static int s4_5=0x7f070764;
    /**
     * s5 (0x7f070765) and s50 (0x7f070767) are two apart because s5_5 takes the value between
     * them, even though s5_5 is listed after s59.
     */
    public static int s5=0x7f070765;
    public static int s50=0x7f070767;
    public static int s500=0x7f070768;
    public static int s51=0x7f070769;
    public static int s52=0x7f07076a;
    public static int s53=0x7f07076b;
    public static int s54=0x7f07076c;
    public static int s55=0x7f07076d;
    public static int s56=0x7f07076e;
    public static int s57=0x7f07076f;
    public static int s58=0x7f070770;
    public static int s59=0x7f070771;
    public static int s5_5=0x7f070766;
    public static int s6=0x7f070772;
    public static int s60=0x7f070774;
    public static int s600=0x7f070775;
    public static int s61=0x7f070776;
    public static int s62=0x7f070777;
    public static int s63=0x7f070778;
    public static int s64=0x7f070779;
    public static int s640=0x7f07077a;
    public static int s65=0x7f07077b;
    public static int s66=0x7f07077c;
    public static int s67=0x7f07077d;
    public static int s68=0x7f07077e;
    public static int s69=0x7f07077f;
    public static int s6_5=0x7f070773;
    public static int s7=0x7f070780;
    public static int s70=0x7f070782;
    public static int s71=0x7f070783;
    public static int s72=0x7f070784;
    public static int s720=0x7f070785;
    public static int s73=0x7f070786;
    public static int s74=0x7f070787;
    public static int s75=0x7f070788;
    public static int s76=0x7f070789;
    public static int s77=0x7f07078a;
    public static int s78=0x7f07078b;
    public static int s79=0x7f07078c;
    public static int s7_5=0x7f070781;
    public static int s8=0x7f07078d;
    public static int s80=0x7f07078f;
    public static int s81=0x7f070790;
    public static int s82=0x7f070791;
    public static int s83=0x7f070792;
    public static int s84=0x7f070793;
    public static int s85=0x7f070794;
    public static int s86=0x7f070795;
    public static int s87=0x7f070796;
    public static int s88=0x7f070797;
    public static int s89=0x7f070798;
    public static int s8_5=0x7f07078e;
    /**
     * s9 (0x7f070799) is followed in the listing by s90 to s99, and s99 (0x7f0707a3) holds the
     * highest s-value, directly before sm_1 (0x7f0707a4).
     */
    public static int s9=0x7f070799;
    public static int s90=0x7f07079a;
    public static int s91=0x7f07079b;
    public static int s92=0x7f07079c;
    public static int s93=0x7f07079d;
    public static int s94=0x7f07079e;
    public static int s95=0x7f07079f;
    public static int s96=0x7f0707a0;
    public static int s97=0x7f0707a1;
    public static int s98=0x7f0707a2;
    public static int s99=0x7f0707a3;
    /**
     * The nine sm_ fields form their own run from 0x7f0707a4 to 0x7f0707ac in string order, so
     * sm_10 and sm_12 come between sm_1 and sm_2, and only the numbers 1, 2, 5, 8, 10, 12, 20, 30
     * and 60 exist.
     */
    public static int sm_1=0x7f0707a4;
    public static int sm_10=0x7f0707a5;
    public static int sm_12=0x7f0707a6;
    public static int sm_2=0x7f0707a7;
    public static int sm_20=0x7f0707a8;
    public static int sm_30=0x7f0707a9;
    public static int sm_5=0x7f0707aa;
    public static int sm_60=0x7f0707ab;
    public static int sm_8=0x7f0707ac;
    /**
     * The 29 sp fields run from sp10 (0x7f0707ad) to sp9 (0x7f0707c9) without gaps in value. The
     * names step by one from sp10 to sp25, then go to sp28 and by twos up to sp42, then sp48, and
     * string order puts sp6 to sp9 last.
     */
    public static int sp10=0x7f0707ad;
    public static int sp11=0x7f0707ae;
    public static int sp12=0x7f0707af;
    public static int sp13=0x7f0707b0;
    public static int sp14=0x7f0707b1;
    public static int sp15=0x7f0707b2;
    public static int sp16=0x7f0707b3;
    public static int sp17=0x7f0707b4;
    public static int sp18=0x7f0707b5;
    public static int sp19=0x7f0707b6;
    public static int sp20=0x7f0707b7;
    public static int sp21=0x7f0707b8;
    public static int sp22=0x7f0707b9;
    public static int sp23=0x7f0707ba;
    public static int sp24=0x7f0707bb;
    public static int sp25=0x7f0707bc;
    public static int sp28=0x7f0707bd;
    public static int sp30=0x7f0707be;
    public static int sp32=0x7f0707bf;
    public static int sp34=0x7f0707c0;
    public static int sp36=0x7f0707c1;
    public static int sp38=0x7f0707c2;
    public static int sp40=0x7f0707c3;
    public static int sp42=0x7f0707c4;
    public static int sp48=0x7f0707c5;
    /**
     * sp6 (0x7f0707c6) holds a larger value than sp48 (0x7f0707c5) although its number is smaller,
     * another case where the identifier tells nothing about the size.
     */
    public static int sp6=0x7f0707c6;
    public static int sp7=0x7f0707c7;
    public static int sp8=0x7f0707c8;
    public static int sp9=0x7f0707c9;
    /**
     * three_grid_unit (0x7f0707ce) is four past sp9 (0x7f0707c9); no field in this class holds
     * 0x7f0707ca to 0x7f0707cd, so counting up from sp9 does not reach it.
     */
    public static int three_grid_unit=0x7f0707ce;
}
