/*
 * Evaluates a long fixed chain of bitwise AND, OR, NOT and XOR assignments over the fields of one
 * CipherState object, and each bit position of every field is computed independently of the
 * others. The constructor captures the state object, and process runs the whole chain each time it
 * is called, ignoring both buffer arguments. Fields serve both as inputs and as scratch: many are
 * overwritten and reread several times, so every read sees the most recent write above it. Several
 * fields are folded as x = expr ^ x, so their new value depends on their value on entry, and a
 * second call does not repeat the first.
 */
package unnamed;

/**
 * Bitsliced boolean network step that updates the shared cipher state in place.
 * The input and output buffers are not touched here.
 */
final class BitslicedRound2 implements BlockTransform {

    /**
     * The only state the transform holds; it is the same object passed to the constructor, so
     * every write in process is visible to any other holder of that reference.
     */
    private final CipherState state;

    /**
     * Stores the reference as given, with no null check; a null state fails only later, with a
     * NullPointerException at the first field access in process.
     */
    BitslicedRound2(CipherState state) {
        this.state = state;
    }

    /**
     * Takes its result entirely from the field values present on entry and leaves it entirely in
     * those fields, so whatever fills the state must run before this call. Because fields such as
     * F are updated as F = expr ^ F, calling twice applies the fold twice rather than recomputing
     * the same values.
     */
    @Override
    public final void process(byte[] input, byte[] output) {
        // The local alias points at the same object as state, so each assignment below writes
        // straight into the shared fields.
        final CipherState c = state;

        // aF is used as scratch: it holds aD ^ aF, then ci and not that, then XOR bK, and the
        // result is folded into F on the next lines; the first write to aF reads its entry value.
        c.aF = c.aD ^ c.aF;
        c.aF = c.ci & ~c.aF;
        c.aF = c.bK ^ c.aF;
        c.F = c.aF ^ c.F;
        // From here aF, bK and aD are overwritten, so the values built on the previous lines
        // survive only in F; F, al and N now drive a run of masks used later.
        c.aF = c.p | c.F;
        c.bK = c.al | c.F;
        c.aD = c.F & c.al;
        c.s = c.N & c.aD;
        c.bZ = c.al ^ c.F;
        // Selects the lanes of N where bZ is clear, for example N = 1100 and bZ = 1010 give 0100;
        // ce on a later line takes the same mask, and it keeps that mask after bX is changed on
        // the next line.
        c.bX = c.N & ~c.bZ;
        c.bX = c.bK ^ c.bX;
        c.W = c.N & c.bZ;
        c.W = c.bZ ^ c.W;
        c.ce = c.N & ~c.bZ;
        c.aR = c.bZ ^ c.N;
        c.ag = c.N & ~c.F;
        c.cw = c.N & c.F;
        c.cw = c.bK ^ c.cw;
        // bK is reused here after its value from the OR above was already consumed into bX and cw;
        // moving this line earlier would change both of those.
        c.bK = c.N & c.F;
        c.bK = c.aD ^ c.bK;
        c.aD = c.F & c.p;
        c.cx = c.al & ~c.F;
        c.cy = c.N & ~c.cx;
        c.cz = c.cx | c.F;
        c.cA = c.N & c.cz;
        c.cA = c.cx ^ c.cA;
        // bR is folded with cz before cz is narrowed by N two lines later, so the order of these
        // two steps decides which value bR receives.
        c.bR = c.cz ^ c.bR;
        c.cz = c.N & c.cz;
        c.cz = c.bZ ^ c.cz;
        c.cx = c.N & ~c.cx;
        c.bZ = c.N & c.F;
        c.bZ = c.al ^ c.bZ;
        c.cB = c.N & ~c.F;
        // cC marks lanes where F is set and al is clear; F & ~cC then leaves the lanes where both
        // F and al are set.
        c.cC = c.F & ~c.al;
        c.cD = c.F & ~c.cC;
        c.cy = c.cD ^ c.cy;
        c.aH = c.cD ^ c.aH;
        c.cD = c.N & ~c.cC;
        c.cD = c.cC ^ c.cD;
        c.cB = c.cC ^ c.cB;
        c.cE = c.N & ~c.cC;
        c.cE = c.F ^ c.cE;
        c.cF = c.cC ^ c.N;
        // bP is updated with the entry value of y; y itself is replaced much further down, and
        // reading it after that point would give a different result.
        c.bP = c.y ^ c.bP;
        c.cG = c.bP & c.bT;
        c.cG = c.ak ^ c.cG;
        c.cG = c.O & ~c.cG;
        c.cG = c.co ^ c.cG;
        // cG is folded into bd and bd into L, so L picks up this result and is then used as a
        // selector against h further down.
        c.bd = c.cG ^ c.bd;
        c.L = c.bd ^ c.L;
        c.bq = c.bP ^ c.bq;
        c.bq = c.O & ~c.bq;
        c.bq = c.az ^ c.bq;
        c.bq = c.bq & ~c.G;
        c.z = c.bP ^ c.z;
        c.aZ = c.z ^ c.aZ;
        c.bq = c.aZ ^ c.bq;
        // aL receives the bq result here and from then on acts as a mask that gates many later
        // terms through aL & x or aL & ~x.
        c.aL = c.bq ^ c.aL;
        // a is cleared in the lanes where bz is set, using bz as it was on entry; bz is folded
        // with a new value further down, and the later uses see that value.
        c.a = c.a & ~c.bz;
        c.cn = c.a ^ c.cn;
        c.bf = c.cn ^ c.bf;
        c.bf = c.ax & ~c.bf;
        c.bf = c.q ^ c.bf;
        // Q is folded here for the first time; every Q & x term until Q is folded again further
        // down uses this value, and the terms after that fold use the newer one.
        c.Q = c.bf ^ c.Q;
        c.bf = c.bW ^ c.Q;
        c.aC = c.Q & ~c.aC;
        c.bL = c.Q & c.bL;
        c.bL = c.bV ^ c.bL;
        c.bL = c.A & ~c.bL;
        c.bV = c.Q & ~c.I;
        c.bV = c.n ^ c.bV;
        c.bV = c.A & c.bV;
        c.n = c.Q & c.Y;
        c.n = c.ah ^ c.n;
        c.bO = c.Q & c.bO;
        c.bO = c.A & c.bO;
        c.bO = c.aC ^ c.bO;
        // bu is used here with its entry value as an OR mask; it is folded with cB further down,
        // and the later masks with bu use the updated value.
        c.bO = c.bu | c.bO;
        c.aA = c.Q & c.aA;
        c.aA = c.bI ^ c.aA;
        c.B = c.Q & c.B;
        c.B = c.A & ~c.B;
        c.cj = c.Q & ~c.cj;
        c.cj = c.bW ^ c.cj;
        c.cj = c.A & ~c.cj;
        c.cj = c.aA ^ c.cj;
        c.cj = c.bu | c.cj;
        c.aa = c.Q & ~c.aa;
        c.aa = c.bH ^ c.aa;
        c.bL = c.aa ^ c.bL;
        c.cj = c.bL ^ c.cj;
        // h is folded with cj, and the next lines split the lanes by h and L: with L = 1100 and h
        // = 1010, cj = 0010, bL = 1110, aa = (L | h) & ~L = 0010, bH = 1000 and aA = 0100.
        c.h = c.cj ^ c.h;
        c.aD = c.h & ~c.aD;
        c.cj = c.h & ~c.L;
        c.bL = c.L | c.h;
        c.aa = c.bL & ~c.L;
        c.bH = c.h & c.L;
        c.aA = c.L & ~c.h;
        c.aB = c.Q & c.aB;
        c.aB = c.bc ^ c.aB;
        c.bV = c.aB ^ c.bV;
        c.bV = c.bu | c.bV;
        c.bg = c.Q & ~c.bg;
        c.bg = c.bm ^ c.bg;
        c.bg = c.A & c.bg;
        c.bg = c.n ^ c.bg;
        c.bV = c.bg ^ c.bV;
        // V is folded with bV and then gates the ad-dependent masks through V & x or V & ~x.
        c.V = c.bV ^ c.V;
        c.aH = c.V & ~c.aH;
        c.ck = c.Q & c.ck;
        c.ck = c.J ^ c.ck;
        c.ck = c.A & c.ck;
        c.ck = c.bf ^ c.ck;
        c.bM = c.Q & ~c.bM;
        c.bM = c.bo ^ c.bM;
        c.av = c.Q & ~c.av;
        c.av = c.ar ^ c.av;
        c.av = c.A & ~c.av;
        c.av = c.bM ^ c.av;
        c.av = c.av & ~c.bu;
        c.av = c.ck ^ c.av;
        // cf is folded with av, and av is immediately reused to hold cf | bE, which is a different
        // quantity from the av computed above.
        c.cf = c.av ^ c.cf;
        c.av = c.cf | c.bE;
        c.d = c.d & ~c.Q;
        c.d = c.bI ^ c.d;
        c.B = c.d ^ c.B;
        c.bO = c.B ^ c.bO;
        c.v = c.bO ^ c.v;
        c.t = c.t & ~c.a;
        c.t = c.bn & ~c.t;
        c.t = c.bB ^ c.t;
        c.by = c.t ^ c.by;
        // M is folded here and stays at this value until its second fold near the bn block, so all
        // M & x terms in between use this value.
        c.M = c.by ^ c.M;
        c.by = c.M & ~c.ao;
        c.by = c.R ^ c.by;
        c.t = c.by & ~c.ac;
        c.by = c.ac | c.by;
        c.bB = c.cb ^ c.M;
        c.bO = c.bB & ~c.ac;
        c.bh = c.bB ^ c.bh;
        c.B = c.bv ^ c.M;
        c.B = c.B & ~c.ac;
        c.d = c.M & c.ci;
        c.d = c.R ^ c.d;
        // aK keeps its entry bits through the OR with M, so its entry value is an input of the
        // result.
        c.aK = c.aK | c.M;
        c.aK = c.r ^ c.aK;
        c.bN = c.M | c.bN;
        c.bN = c.ba ^ c.bN;
        c.bN = c.bC | c.bN;
        c.ba = c.af ^ c.M;
        c.aW = c.ba ^ c.aW;
        c.ba = c.M & ~c.ci;
        c.ba = c.cb ^ c.ba;
        c.aM = c.aM | c.M;
        c.aM = c.aS ^ c.aM;
        c.r = c.aq | c.M;
        c.r = c.bC | c.r;
        c.bI = c.M & c.R;
        c.ck = c.bI & ~c.ac;
        c.bM = c.M & c.E;
        c.bM = c.E ^ c.bM;
        c.bO = c.bM ^ c.bO;
        c.bM = c.M & ~c.aN;
        c.bM = c.R ^ c.bM;
        c.t = c.bM ^ c.t;
        c.t = c.ay | c.t;
        c.bQ = c.M & c.bQ;
        c.bQ = c.bw ^ c.bQ;
        c.bM = c.bD & ~c.M;
        c.bM = c.aO ^ c.bM;
        c.bM = c.bM & ~c.bC;
        c.bM = c.bj ^ c.bM;
        c.bM = c.ae & ~c.bM;
        c.bM = c.aW ^ c.bM;
        c.bi = c.bM ^ c.bi;
        c.bM = c.M & c.E;
        c.bM = c.bM & ~c.ac;
        c.aW = c.M & ~c.E;
        c.aW = c.R ^ c.aW;
        c.aW = c.aW & ~c.ac;
        c.aW = c.ba ^ c.aW;
        c.aW = c.aW & ~c.ay;
        c.aW = c.d ^ c.aW;
        // Forces aW to 1 in every lane where U is set, for example U = 0101 and aW = 0011 give
        // 0111.
        c.aW = c.U | c.aW;
        c.d = c.M & c.bw;
        c.r = c.d ^ c.r;
        c.r = c.ae & c.r;
        c.d = c.M & ~c.ci;
        c.d = c.bJ ^ c.d;
        c.ba = c.ac | c.d;
        c.bM = c.d ^ c.bM;
        c.bU = c.bU | c.M;
        c.bU = c.aJ ^ c.bU;
        c.bU = c.bU & ~c.bC;
        c.bU = c.aK ^ c.bU;
        c.aK = c.M & c.ci;
        c.aK = c.bJ ^ c.aK;
        c.B = c.aK ^ c.B;
        c.B = c.ay | c.B;
        c.B = c.bO ^ c.B;
        c.B = c.B | c.U;
        c.bO = c.M & c.cb;
        c.bO = c.bJ ^ c.bO;
        c.an = c.M & c.an;
        c.an = c.as ^ c.an;
        c.bN = c.an ^ c.bN;
        c.an = c.M & ~c.bJ;
        c.an = c.cb ^ c.an;
        c.bS = c.an ^ c.bS;
        c.ck = c.an ^ c.ck;
        c.ck = c.ck & ~c.ay;
        c.af = c.af | c.M;
        c.af = c.as ^ c.af;
        c.af = c.bC | c.af;
        c.af = c.aM ^ c.af;
        c.af = c.ae & c.af;
        c.af = c.bN ^ c.af;
        // Z is folded with af; af is then rebuilt from M and E for the next chain.
        c.Z = c.af ^ c.Z;
        c.af = c.M & c.E;
        c.af = c.aN ^ c.af;
        c.aN = c.ac & ~c.af;
        c.aN = c.an ^ c.aN;
        c.aN = c.aN & ~c.ay;
        c.aN = c.bM ^ c.aN;
        c.aN = c.U | c.aN;
        c.af = c.ac | c.af;
        c.af = c.bI ^ c.af;
        c.af = c.ay | c.af;
        c.af = c.bS ^ c.af;
        c.af = c.af & ~c.U;
        c.bS = c.M & ~c.ao;
        c.bS = c.ac | c.bS;
        c.bS = c.bO ^ c.bS;
        c.t = c.bS ^ c.t;
        c.aW = c.t ^ c.aW;
        // j is folded with aW, and the next lines combine j with bE; bS and bI take the same value
        // bE & ~j here, but they are changed differently further down.
        c.j = c.aW ^ c.j;
        c.aW = c.j ^ c.bE;
        c.t = c.aW & ~c.al;
        c.bS = c.bE & ~c.j;
        c.bO = c.bS & c.al;
        c.bI = c.bE & ~c.j;
        c.bM = c.bE & c.j;
        c.bM = c.j ^ c.bM;
        c.t = c.bM ^ c.t;
        c.t = c.aL & ~c.t;
        c.bD = c.M & ~c.bD;
        c.bD = c.bw ^ c.bD;
        c.bD = c.bC | c.bD;
        c.bD = c.bQ ^ c.bD;
        c.bD = c.ae & ~c.bD;
        c.bD = c.bU ^ c.bD;
        // ad is folded with bD and then serves as the selector for the masks built from F, al and
        // N near the top; those masks must already be in place, which is why that block runs
        // first.
        c.ad = c.bD ^ c.ad;
        c.bK = c.bK & c.ad;
        c.bK = c.bX ^ c.bK;
        c.bK = c.V & ~c.bK;
        c.cx = c.ad | c.cx;
        c.cx = c.bX ^ c.cx;
        c.aH = c.cx ^ c.aH;
        c.ag = c.ag & ~c.ad;
        c.ag = c.bR ^ c.ag;
        c.ag = c.V & c.ag;
        c.cx = c.cy & c.ad;
        c.cx = c.ce ^ c.cx;
        c.bK = c.cx ^ c.bK;
        c.bK = c.aL & ~c.bK;
        c.bK = c.aH ^ c.bK;
        // aI is folded with the bK result; further down aI gates the terms built from y.
        c.aI = c.bK ^ c.aI;
        c.bK = c.ad & c.bR;
        c.bK = c.al ^ c.bK;
        c.cF = c.ad & ~c.cF;
        c.cF = c.i ^ c.cF;
        c.cF = c.V & ~c.cF;
        c.cC = c.cC & c.ad;
        c.cC = c.cA ^ c.cC;
        c.cC = c.V & ~c.cC;
        c.cC = c.bK ^ c.cC;
        c.bK = c.cB & c.ad;
        c.bK = c.cD ^ c.bK;
        c.bK = c.V & c.bK;
        c.cD = c.ad | c.al;
        c.cD = c.aR ^ c.cD;
        c.cA = c.ad & ~c.aR;
        c.cA = c.bZ ^ c.cA;
        c.cA = c.V & c.cA;
        c.cA = c.cD ^ c.cA;
        c.cE = c.cE & ~c.ad;
        c.cE = c.bR ^ c.cE;
        c.cy = c.ad & ~c.cy;
        c.cy = c.al ^ c.cy;
        c.cF = c.cy ^ c.cF;
        c.cF = c.aL & ~c.cF;
        c.cF = c.cA ^ c.cF;
        // cF is XORed with ae as ae stands here; ae is overwritten several times further down, so
        // reading it later would give a different value.
        c.cF = c.cF ^ c.ae;
        c.cw = c.ad & ~c.cw;
        c.cw = c.aR ^ c.cw;
        c.ag = c.cw ^ c.ag;
        c.s = c.s & c.ad;
        c.s = c.W ^ c.s;
        c.bK = c.s ^ c.bK;
        c.bK = c.aL & ~c.bK;
        c.bK = c.cC ^ c.bK;
        // k is folded with bK, and bu is then folded with cB on the following lines; only uses of
        // bu after that fold see the new value.
        c.k = c.bK ^ c.k;
        c.cB = c.cB & c.ad;
        c.cB = c.cz ^ c.cB;
        c.cB = c.V & ~c.cB;
        c.cB = c.cE ^ c.cB;
        c.cB = c.aL & c.cB;
        c.cB = c.ag ^ c.cB;
        c.bu = c.cB ^ c.bu;
        c.aS = c.M & ~c.aS;
        c.aS = c.aq ^ c.aS;
        c.aS = c.aS & ~c.bC;
        c.aq = c.M & ~c.E;
        c.aq = c.bJ ^ c.aq;
        c.aq = c.aq & c.ac;
        c.aq = c.bB ^ c.aq;
        c.bB = c.M & ~c.ci;
        c.bB = c.bv ^ c.bB;
        c.ba = c.bB ^ c.ba;
        c.ck = c.ba ^ c.ck;
        c.af = c.ck ^ c.af;
        // bz is folded with af, so the uses of bz in the bn block see this updated value rather
        // than the one used to clear a above.
        c.bz = c.af ^ c.bz;
        c.bv = c.M & c.bv;
        c.bv = c.E ^ c.bv;
        c.bv = c.ac | c.bv;
        c.bv = c.d ^ c.bv;
        c.bv = c.bv & ~c.ay;
        c.bv = c.aq ^ c.bv;
        c.aN = c.bv ^ c.aN;
        // br is folded with aN; aN and bv are then reassigned from br and do not keep their
        // earlier values.
        c.br = c.aN ^ c.br;
        c.aN = c.br | c.H;
        c.bv = c.bY & ~c.br;
        c.ao = c.M & ~c.ao;
        c.ao = c.bx ^ c.ao;
        c.by = c.ao ^ c.by;
        c.by = c.ay | c.by;
        c.by = c.bh ^ c.by;
        c.B = c.by ^ c.B;
        // aj is folded with B, and the next lines build masks from aj against h, L, F and p before
        // D is formed.
        c.aj = c.B ^ c.aj;
        c.B = c.aj & ~c.h;
        c.by = c.aj & c.h;
        c.by = c.L ^ c.by;
        c.bh = c.aj & c.bH;
        c.ao = c.aj & c.h;
        c.ao = c.bL ^ c.ao;
        c.bx = c.F & ~c.aj;
        c.aq = c.aj & ~c.p;
        c.d = c.aj & c.aA;
        c.d = c.bH ^ c.d;
        c.af = c.aj & ~c.h;
        c.af = c.bH ^ c.af;
        c.ck = c.aj & ~c.L;
        c.ck = c.bL ^ c.ck;
        c.ba = c.aa ^ c.aj;
        // bB = aj | F and bJ = bB & ~F leave the lanes where aj is set and F is clear; for example
        // aj = 1010 and F = 1100 give bB = 1110 and bJ = 0010.
        c.bB = c.aj | c.F;
        c.bJ = c.bB & ~c.F;
        c.cB = c.p | c.bB;
        c.ag = c.bB & ~c.p;
        c.cE = c.aj & c.F;
        c.cz = c.F & ~c.cE;
        c.bK = c.cz & ~c.p;
        c.cC = c.p | c.cz;
        c.s = c.bL ^ c.aj;
        c.W = c.aj & c.h;
        c.cw = c.aj ^ c.F;
        c.aR = c.aj & ~c.bH;
        c.aR = c.h ^ c.aR;
        c.aa = c.aj & ~c.aa;
        c.aa = c.L ^ c.aa;
        c.cA = c.aj & c.aA;
        c.cA = c.h ^ c.cA;
        c.cy = c.aj & ~c.F;
        c.cy = c.cy & ~c.p;
        c.bR = c.aj & c.cj;
        c.bR = c.bH ^ c.bR;
        c.cD = c.aj & c.h;
        c.cD = c.bH ^ c.cD;
        c.bH = c.M & ~c.E;
        c.bH = c.bj ^ c.bH;
        c.aS = c.bH ^ c.aS;
        c.r = c.aS ^ c.r;
        // D is folded with r and then acts as the selector for the h and L masks built above, with
        // ab and T gating the results.
        c.D = c.r ^ c.D;
        c.r = c.D & ~c.h;
        c.r = c.by ^ c.r;
        c.cA = c.cA & ~c.D;
        c.cA = c.s ^ c.cA;
        c.s = c.bh & ~c.D;
        c.s = c.L ^ c.s;
        c.s = c.s & ~c.ab;
        c.bR = c.bR & ~c.D;
        c.bR = c.W ^ c.bR;
        c.bL = c.bL | c.D;
        c.bL = c.ao ^ c.bL;
        c.bL = c.bL & ~c.ab;
        c.ao = c.cD & ~c.D;
        c.ao = c.aA ^ c.ao;
        c.ao = c.ao & ~c.ab;
        c.aA = c.cj & ~c.D;
        c.aA = c.cD ^ c.aA;
        c.aA = c.aA & ~c.ab;
        c.aA = c.bR ^ c.aA;
        c.aA = c.T & ~c.aA;
        c.bR = c.D & ~c.h;
        c.bR = c.cj ^ c.bR;
        c.cj = c.d & ~c.D;
        c.cj = c.aa ^ c.cj;
        c.ao = c.cj ^ c.ao;
        c.ao = c.T & ~c.ao;
        c.cj = c.v & ~c.D;
        c.aa = c.D | c.ba;
        c.aa = c.aa & ~c.ab;
        c.ck = c.ck | c.D;
        c.ck = c.af ^ c.ck;
        c.ck = c.ab | c.ck;
        c.ck = c.r ^ c.ck;
        c.aA = c.ck ^ c.aA;
        // c, cd, e and w are folded in this stretch, each from a term that chains the D-selected
        // masks.
        c.c = c.aA ^ c.c;
        c.aA = c.D & c.B;
        c.aA = c.aA & ~c.ab;
        c.aA = c.bR ^ c.aA;
        c.aA = c.T & ~c.aA;
        c.bR = c.aR & ~c.D;
        c.bR = c.by ^ c.bR;
        c.aa = c.bR ^ c.aa;
        c.ao = c.aa ^ c.ao;
        c.cd = c.ao ^ c.cd;
        c.bh = c.D & ~c.bh;
        c.bh = c.aR ^ c.bh;
        c.s = c.bh ^ c.s;
        c.ba = c.D & ~c.ba;
        c.ba = c.by ^ c.ba;
        c.bL = c.ba ^ c.bL;
        c.bL = c.T & ~c.bL;
        c.bL = c.s ^ c.bL;
        c.e = c.bL ^ c.e;
        c.B = c.D & c.B;
        c.B = c.d ^ c.B;
        c.B = c.ab | c.B;
        c.B = c.cA ^ c.B;
        c.aA = c.B ^ c.aA;
        c.w = c.aA ^ c.w;
        // Builds the w and cF lane masks used in the o block: with w = 1100 and cF = 1010, aA =
        // 1110, B = 0110, cA = 0010, d = 1110, bL = 0100, s = 1000 and ba = 1000.
        c.aA = c.cF | c.w;
        c.B = c.cF ^ c.w;
        c.cA = c.cF & ~c.w;
        c.d = c.cA | c.w;
        c.bL = c.w & ~c.cF;
        c.s = c.w & ~c.bL;
        c.ba = c.w & c.cF;
        c.at = c.a ^ c.at;
        c.bk = c.at ^ c.bk;
        c.bk = c.bn & ~c.bk;
        c.bk = c.aQ ^ c.bk;
        c.aY = c.bk ^ c.aY;
        // S is folded with aY and then combined with bC and bs; bk and aY receive the same value S
        // & ~bC & ~bs here before they diverge.
        c.S = c.aY ^ c.S;
        c.aY = c.S & ~c.bC;
        c.bk = c.aY & ~c.bs;
        c.aY = c.aY & ~c.bs;
        c.aQ = c.bC | c.S;
        c.at = c.bs | c.aQ;
        c.at = c.aQ ^ c.at;
        c.aE = c.at ^ c.aE;
        c.aE = c.K | c.aE;
        c.at = c.aQ & ~c.bC;
        c.at = c.bs | c.at;
        c.aY = c.aQ ^ c.aY;
        c.aY = c.ae & ~c.aY;
        c.aY = c.bC ^ c.aY;
        c.cg = c.aY ^ c.cg;
        c.cg = c.be | c.cg;
        c.aY = c.bC & ~c.S;
        c.aV = c.aY ^ c.aV;
        c.aV = c.ae & c.aV;
        c.aE = c.aV ^ c.aE;
        c.aE = c.aE & ~c.be;
        c.aV = c.aY & ~c.bs;
        c.aV = c.aV & ~c.ae;
        c.aV = c.K | c.aV;
        c.aY = c.aY & ~c.bs;
        c.aY = c.aQ ^ c.aY;
        c.aX = c.aY ^ c.aX;
        c.aX = c.K | c.aX;
        c.aY = c.S ^ c.bC;
        c.a = c.bs | c.aY;
        c.a = c.aQ ^ c.a;
        c.by = c.ae & ~c.a;
        c.bk = c.aY ^ c.bk;
        c.bk = c.ae | c.bk;
        c.bh = c.S & c.bC;
        c.au = c.bh ^ c.au;
        c.au = c.K | c.au;
        c.aR = c.bh & ~c.bs;
        c.aR = c.aQ ^ c.aR;
        c.aR = c.K | c.aR;
        c.ao = c.bs | c.bh;
        c.ao = c.bh ^ c.ao;
        c.ch = c.ao ^ c.ch;
        c.ch = c.K | c.ch;
        c.ao = c.bh & c.ae;
        c.aa = c.bs | c.bh;
        c.aa = c.aY ^ c.aa;
        c.ao = c.aa ^ c.ao;
        c.aV = c.ao ^ c.aV;
        c.ao = c.bC & ~c.bh;
        c.aa = c.bs | c.ao;
        c.aa = c.ae & ~c.aa;
        c.bR = c.bs | c.ao;
        c.bR = c.aQ ^ c.bR;
        c.aa = c.bR ^ c.aa;
        c.aR = c.aa ^ c.aR;
        c.aR = c.aR & ~c.be;
        c.at = c.ao ^ c.at;
        c.ca = c.at ^ c.ca;
        c.au = c.ca ^ c.au;
        c.cg = c.au ^ c.cg;
        // x is folded with cg, and the following lines use x with aj, bB, cE and cw, gated by h
        // and N.
        c.x = c.cg ^ c.x;
        c.cg = c.bJ ^ c.x;
        c.au = c.p | c.cg;
        c.ca = c.cg & c.p;
        c.ca = c.cg ^ c.ca;
        c.ca = c.h & ~c.ca;
        c.cg = c.x & ~c.cE;
        c.cg = c.bB ^ c.cg;
        c.aq = c.cg ^ c.aq;
        c.aq = c.h & ~c.aq;
        c.ao = c.x & c.cw;
        c.ao = c.bB ^ c.ao;
        c.ao = c.p | c.ao;
        c.aa = c.x & ~c.bB;
        c.aa = c.bx ^ c.aa;
        c.au = c.aa ^ c.au;
        c.au = c.h & ~c.au;
        c.aa = c.x & c.aj;
        c.ao = c.aa ^ c.ao;
        c.au = c.ao ^ c.au;
        c.au = c.N & c.au;
        c.ao = c.x & ~c.cE;
        c.ao = c.bx ^ c.ao;
        c.cy = c.ao ^ c.cy;
        c.aq = c.cy ^ c.aq;
        c.aq = c.N & c.aq;
        c.cy = c.x & c.aj;
        c.cy = c.F ^ c.cy;
        c.bK = c.cy ^ c.bK;
        c.bK = c.h & c.bK;
        c.cy = c.x & ~c.bB;
        c.cy = c.bJ ^ c.cy;
        c.bK = c.cy ^ c.bK;
        c.bK = c.N & ~c.bK;
        c.cw = c.x & ~c.cw;
        c.cw = c.cE ^ c.cw;
        c.ag = c.cw ^ c.ag;
        c.cw = c.x & c.bB;
        c.cw = c.cz ^ c.cw;
        c.cC = c.cw ^ c.cC;
        c.cC = c.h & c.cC;
        c.aF = c.cw ^ c.aF;
        c.aD = c.aF ^ c.aD;
        c.bK = c.aD ^ c.bK;
        c.bK = c.bK ^ c.bs;
        c.aD = c.x & c.aj;
        c.aD = c.aj ^ c.aD;
        c.aD = c.aD & c.p;
        c.aD = c.h & ~c.aD;
        c.aD = c.ag ^ c.aD;
        c.ag = c.x & ~c.bB;
        c.ag = c.bB ^ c.ag;
        c.cB = c.ag ^ c.cB;
        c.cB = c.h & c.cB;
        c.cB = c.N & ~c.cB;
        c.cB = c.aD ^ c.cB;
        // G is folded with cB; cB, aD and ag all receive G & ~cd and then change separately, and
        // (cd | G) ^ G equals cd & ~G, for example cd = 1100 and G = 1010 give 0100.
        c.G = c.cB ^ c.G;
        c.cB = c.G & ~c.cd;
        c.aD = c.G & ~c.cd;
        c.ag = c.G & ~c.cd;
        c.bB = c.cd | c.G;
        c.bB = c.G ^ c.bB;
        c.aF = c.cd | c.G;
        c.cw = c.x & ~c.aj;
        c.cw = c.bJ ^ c.cw;
        c.bJ = c.cw ^ c.p;
        c.cC = c.bJ ^ c.cC;
        c.aq = c.cC ^ c.aq;
        // Y is folded with aq, and the next lines split the lanes by Y and e: with Y = 1100 and e
        // = 1010, aq = 1110, cC = 1000, bJ = 0110, cz = 0010, cE = 1000, cy = 0100 and ao = 1110.
        c.Y = c.aq ^ c.Y;
        c.aq = c.e | c.Y;
        c.cC = c.Y & c.e;
        c.bJ = c.Y ^ c.e;
        c.cz = c.e & ~c.Y;
        c.cE = c.e & ~c.cz;
        c.cy = c.Y & ~c.e;
        c.ao = c.e | c.cy;
        c.cw = c.p | c.cw;
        c.cw = c.cg ^ c.cw;
        c.ca = c.cw ^ c.ca;
        c.au = c.ca ^ c.au;
        // ac is folded here; every earlier use of ac read its entry value, so moving this fold
        // upward would change the M-dependent block.
        c.ac = c.au ^ c.ac;
        c.at = c.ae | c.at;
        c.at = c.a ^ c.at;
        c.at = c.at & ~c.K;
        c.bh = c.ae | c.bh;
        c.ch = c.bh ^ c.ch;
        c.ch = c.be | c.ch;
        c.ch = c.aV ^ c.ch;
        // bn is folded with ch, and most of the following lines up to the y fold are keyed on this
        // new bn combined with bE, l, cf and P.
        c.bn = c.ch ^ c.bn;
        c.ch = c.bn & ~c.bE;
        c.aV = c.ch & ~c.l;
        c.aV = c.bn ^ c.aV;
        c.bh = c.cf | c.aV;
        c.bh = c.bn ^ c.bh;
        c.bh = c.P | c.bh;
        c.ae = c.ch & ~c.cf;
        c.a = c.ch & ~c.cf;
        c.cc = c.bn & ~c.cc;
        c.cc = c.b ^ c.cc;
        c.b = c.bz & c.cc;
        c.au = c.bn | c.ap;
        c.au = c.au & ~c.bz;
        c.au = c.cc ^ c.au;
        c.cc = c.bE & ~c.bn;
        c.ca = c.cc & ~c.l;
        c.cw = c.ca & ~c.cf;
        c.ca = c.cf | c.ca;
        c.bA = c.bn | c.bA;
        c.bA = c.am ^ c.bA;
        c.b = c.bA ^ c.b;
        c.bA = c.bE | c.bn;
        c.cg = c.l | c.bA;
        c.bx = c.cf | c.bA;
        c.bx = c.bA ^ c.bx;
        c.aa = c.bA & ~c.l;
        c.aa = c.bE ^ c.aa;
        c.a = c.aa ^ c.a;
        c.a = c.P | c.a;
        c.aa = c.bA & ~c.l;
        c.bR = c.bA & ~c.l;
        c.aQ = c.bA & ~c.bn;
        c.ck = c.l | c.aQ;
        c.ck = c.ch ^ c.ck;
        c.r = c.bA & ~c.l;
        c.r = c.cf | c.r;
        c.cm = c.bn & c.cm;
        c.cm = c.bz & ~c.cm;
        c.af = c.bE & c.bn;
        c.cD = c.af & ~c.l;
        c.cD = c.bn ^ c.cD;
        c.W = c.cf | c.cD;
        c.cD = c.cD & c.cf;
        c.cD = c.bn ^ c.cD;
        c.cD = c.P | c.cD;
        c.aS = c.bn & ~c.af;
        c.bH = c.l | c.aS;
        c.bH = c.bA ^ c.bH;
        c.ca = c.bH ^ c.ca;
        c.bh = c.ca ^ c.bh;
        c.bR = c.aS ^ c.bR;
        c.av = c.bR ^ c.av;
        c.av = c.av & ~c.P;
        c.av = c.bx ^ c.av;
        c.av = c.bi & ~c.av;
        c.cw = c.af ^ c.cw;
        c.bx = c.af & ~c.l;
        c.bx = c.cc ^ c.bx;
        c.cc = c.l | c.bn;
        c.cc = c.bA ^ c.cc;
        c.cc = c.cf & ~c.cc;
        c.cc = c.bn ^ c.cc;
        c.cc = c.cc & ~c.P;
        c.g = c.g & ~c.bn;
        c.aw = c.bn & c.aw;
        c.aw = c.aU ^ c.aw;
        c.aw = c.bz & c.aw;
        c.aw = c.cu ^ c.aw;
        c.aw = c.cf | c.aw;
        c.aw = c.b ^ c.aw;
        // Q is folded a second time, so the terms from here on use the new Q, while the Q terms
        // near the top used the value from the first fold.
        c.Q = c.aw ^ c.Q;
        c.aw = c.Q & ~c.cE;
        c.aw = c.Y ^ c.aw;
        c.aw = c.bu | c.aw;
        c.b = c.Q & ~c.cy;
        c.cu = c.bE ^ c.bn;
        c.aU = c.cu & ~c.l;
        c.aU = c.af ^ c.aU;
        c.W = c.aU ^ c.W;
        c.cD = c.W ^ c.cD;
        c.cg = c.cu ^ c.cg;
        c.r = c.cg ^ c.r;
        c.a = c.r ^ c.a;
        c.av = c.a ^ c.av;
        // o is folded with av, and the next lines use o to choose between the w and cF masks built
        // earlier.
        c.o = c.av ^ c.o;
        c.av = c.o & c.cF;
        c.av = c.cF ^ c.av;
        c.a = c.aA ^ c.o;
        c.r = c.o & c.cF;
        c.r = c.w ^ c.r;
        c.cg = c.o & c.bL;
        c.W = c.o & ~c.cF;
        c.W = c.cF ^ c.W;
        c.aU = c.o & c.w;
        c.aU = c.bL ^ c.aU;
        c.af = c.o & c.cA;
        c.af = c.d ^ c.af;
        c.d = c.o & c.d;
        c.d = c.ba ^ c.d;
        c.bA = c.o & ~c.B;
        c.bA = c.bL ^ c.bA;
        c.bR = c.o & ~c.cF;
        c.bR = c.w ^ c.bR;
        c.aS = c.o & ~c.cF;
        c.aS = c.cA ^ c.aS;
        c.ca = c.o & c.B;
        c.ca = c.B ^ c.ca;
        c.bH = c.o & ~c.aA;
        c.bH = c.ba ^ c.bH;
        c.ba = c.o & c.cF;
        c.ba = c.cA ^ c.ba;
        c.cA = c.cu & ~c.l;
        c.cA = c.ch ^ c.cA;
        c.ae = c.cA ^ c.ae;
        c.ae = c.ae & ~c.P;
        c.ae = c.bi & ~c.ae;
        c.cA = c.cf | c.cu;
        c.cA = c.aV ^ c.cA;
        c.cA = c.cA & ~c.P;
        c.cA = c.cw ^ c.cA;
        c.cA = c.bi & c.cA;
        c.cA = c.bh ^ c.cA;
        c.bb = c.cA ^ c.bb;
        c.aa = c.cu ^ c.aa;
        c.aa = c.cf | c.aa;
        c.aa = c.ck ^ c.aa;
        c.cc = c.aa ^ c.cc;
        c.ae = c.cc ^ c.ae;
        // K is folded with ae; the K masks used in the S block read K's entry value, which makes
        // this order significant.
        c.K = c.ae ^ c.K;
        c.cq = c.cq & ~c.bn;
        c.aP = c.bn & c.aP;
        c.aP = c.bz & c.aP;
        c.bp = c.bn & ~c.bp;
        c.bp = c.cv ^ c.bp;
        c.bp = c.bz & c.bp;
        c.bp = c.g ^ c.bp;
        c.bp = c.cf | c.bp;
        c.cr = c.bn & c.cr;
        c.cr = c.aT ^ c.cr;
        c.cr = c.bz & c.cr;
        c.cr = c.cq ^ c.cr;
        c.cr = c.cf | c.cr;
        c.cr = c.au ^ c.cr;
        // M is folded a second time; the M-keyed block above already consumed the earlier value.
        c.M = c.cr ^ c.M;
        c.cr = c.cf | c.bn;
        c.cr = c.bx ^ c.cr;
        c.cr = c.P | c.cr;
        c.cs = c.bn & ~c.cs;
        c.cs = c.ai ^ c.cs;
        c.ai = c.l | c.bn;
        c.ai = c.cf | c.ai;
        c.ai = c.aQ ^ c.ai;
        c.cr = c.ai ^ c.cr;
        c.cr = c.bi & ~c.cr;
        c.cr = c.cD ^ c.cr;
        // ay is folded with cr, and the following lines split lanes by ay, G and cd; cD and cr
        // both receive cd | cr, and cr is then XORed with ay.
        c.ay = c.cr ^ c.ay;
        c.cr = c.G | c.ay;
        c.cD = c.cd | c.cr;
        c.cr = c.cd | c.cr;
        c.cr = c.ay ^ c.cr;
        c.ai = c.ay ^ c.G;
        c.aQ = c.cd | c.ai;
        c.bx = c.ai & ~c.cd;
        c.au = c.ai ^ c.cd;
        c.cq = c.G & ~c.ay;
        c.aT = c.G & ~c.cq;
        c.aT = c.cd | c.aT;
        c.aT = c.cq ^ c.aT;
        c.cB = c.cq ^ c.cB;
        c.bx = c.cq ^ c.bx;
        c.g = c.ay & c.G;
        c.g = c.g ^ c.cd;
        c.cv = c.ay & ~c.G;
        c.ae = c.G | c.cv;
        c.aQ = c.ae ^ c.aQ;
        c.ae = c.ae & ~c.cd;
        c.ae = c.ay ^ c.ae;
        c.cc = c.cd | c.cv;
        c.cc = c.ai ^ c.cc;
        c.ai = c.cv & ~c.cd;
        c.ag = c.cv ^ c.ag;
        c.cp = c.bn & ~c.cp;
        c.cp = c.bY ^ c.cp;
        c.cp = c.bz & ~c.cp;
        c.cp = c.cs ^ c.cp;
        c.bp = c.cp ^ c.bp;
        // y is folded with bp, and the terms that follow build masks from y, G and cd, gated by
        // aI.
        c.y = c.bp ^ c.y;
        c.cr = c.cr & ~c.y;
        c.cr = c.au ^ c.cr;
        c.bp = c.bB & c.y;
        c.bp = c.aF ^ c.bp;
        c.bp = c.aI & ~c.bp;
        c.ae = c.y | c.ae;
        c.aD = c.y & ~c.aD;
        c.aD = c.aQ ^ c.aD;
        c.bB = c.bB & c.y;
        c.bB = c.cD ^ c.bB;
        c.bp = c.bB ^ c.bp;
        c.bB = c.cq & ~c.y;
        c.bB = c.cq ^ c.bB;
        c.bB = c.aI & ~c.bB;
        c.bB = c.aD ^ c.bB;
        c.cc = c.y & ~c.cc;
        c.cc = c.au ^ c.cc;
        c.aF = c.y & ~c.aF;
        c.aF = c.bx ^ c.aF;
        c.aF = c.aI & ~c.aF;
        c.aF = c.ae ^ c.aF;
        c.cq = c.y & ~c.cq;
        c.cq = c.ay ^ c.cq;
        c.cq = c.aI & ~c.cq;
        c.cq = c.cr ^ c.cq;
        c.aT = c.aT ^ c.y;
        c.cr = c.y & ~c.g;
        c.cr = c.ay ^ c.cr;
        c.cr = c.cr & c.aI;
        c.cr = c.aT ^ c.cr;
        c.g = c.y | c.g;
        c.g = c.au ^ c.g;
        c.g = c.aI & ~c.g;
        c.au = c.G | c.y;
        c.ag = c.ag & c.y;
        c.ag = c.cB ^ c.ag;
        c.ag = c.aI & ~c.ag;
        c.ag = c.cc ^ c.ag;
        c.cc = c.y & ~c.G;
        c.ai = c.ai & c.y;
        c.ai = c.G ^ c.ai;
        c.g = c.ai ^ c.g;
        c.ai = c.y & ~c.G;
        c.ct = c.bn & c.ct;
        c.ct = c.bG ^ c.ct;
        c.aP = c.ct ^ c.aP;
        c.aP = c.aP & ~c.cf;
        c.am = c.bn & ~c.am;
        c.am = c.cl ^ c.am;
        c.cm = c.am ^ c.cm;
        c.aP = c.cm ^ c.aP;
        // The S read here is the value from its fold in the S block, and bs is updated just after
        // it.
        c.aP = c.aP ^ c.S;
        c.bs = c.S & ~c.bs;
        c.bs = c.aY ^ c.bs;
        c.bk = c.bs ^ c.bk;
        c.at = c.bk ^ c.at;
        c.aR = c.at ^ c.aR;
        // bl is folded with aR, and the terms that follow combine bl, j, bE and al, gated by aL
        // and bi.
        c.bl = c.aR ^ c.bl;
        c.aR = c.j & ~c.bl;
        c.at = c.bE & c.aR;
        c.bk = c.bl & c.j;
        c.aY = c.bE & c.bk;
        c.aY = c.aR ^ c.aY;
        c.aY = c.al | c.aY;
        c.aR = c.j | c.bl;
        c.aR = c.bE & ~c.aR;
        c.aR = c.aR & c.al;
        c.aR = c.aW ^ c.aR;
        c.aW = c.bl & ~c.j;
        c.S = c.bE & c.aW;
        c.S = c.aW ^ c.S;
        c.S = c.S & c.al;
        c.at = c.aW ^ c.at;
        c.cm = c.al | c.at;
        c.at = c.at & c.al;
        c.aW = c.j | c.aW;
        c.am = c.bE & c.aW;
        c.am = c.bk ^ c.am;
        c.at = c.am ^ c.at;
        c.aW = c.aW ^ c.bE;
        c.aW = c.al & c.aW;
        c.aW = c.bM ^ c.aW;
        c.aW = c.aL & ~c.aW;
        c.bM = c.bl & ~c.al;
        c.bM = c.bS ^ c.bM;
        c.bM = c.aL & ~c.bM;
        c.bM = c.at ^ c.bM;
        c.bM = c.bM & ~c.bi;
        c.at = c.bl ^ c.j;
        c.bO = c.at ^ c.bO;
        c.bO = c.aL & c.bO;
        c.bO = c.aR ^ c.bO;
        c.aR = c.bE & ~c.at;
        c.aR = c.j ^ c.aR;
        c.bS = c.al | c.aR;
        c.aR = c.al | c.aR;
        c.am = c.bE & ~c.at;
        c.am = c.bl ^ c.am;
        c.aR = c.am ^ c.aR;
        c.aR = c.aL & ~c.aR;
        c.aR = c.cm ^ c.aR;
        c.aR = c.aR & ~c.bi;
        c.cm = c.bE & ~c.at;
        c.cm = c.al | c.cm;
        c.bk = c.bE & ~c.bl;
        c.bk = c.at ^ c.bk;
        c.bk = c.bk ^ c.al;
        c.bI = c.bl ^ c.bI;
        c.aY = c.bI ^ c.aY;
        c.t = c.aY ^ c.t;
        c.aR = c.t ^ c.aR;
        // E is folded with aR, and r is cleared in the lanes where the new E is set.
        c.E = c.aR ^ c.E;
        c.r = c.r & ~c.E;
        c.aR = c.aL & c.bI;
        c.aR = c.bk ^ c.aR;
        c.bM = c.aR ^ c.bM;
        // O is folded with bM, and the following lines split lanes by O, y and G.
        c.O = c.bM ^ c.O;
        c.bM = c.O ^ c.y;
        c.aR = c.G | c.O;
        c.aR = c.bM ^ c.aR;
        c.bk = c.O & ~c.y;
        c.t = c.bk & ~c.G;
        c.aY = c.bk & ~c.G;
        c.cl = c.y | c.bk;
        c.ct = c.cl & ~c.G;
        c.bG = c.cl & ~c.G;
        c.bG = c.y ^ c.bG;
        c.ai = c.bk ^ c.ai;
        c.cB = c.bk & ~c.G;
        c.cB = c.y ^ c.cB;
        c.aT = c.O | c.y;
        c.au = c.aT ^ c.au;
        c.aT = c.O & ~c.G;
        c.ae = c.y & ~c.O;
        c.aY = c.ae ^ c.aY;
        c.bx = c.y & ~c.ae;
        c.ct = c.bx ^ c.ct;
        c.aD = c.G | c.bx;
        c.aD = c.ae ^ c.aD;
        c.cD = c.ae & ~c.G;
        c.cD = c.cl ^ c.cD;
        c.cl = c.ae ^ c.G;
        c.aQ = c.O & ~c.G;
        c.aQ = c.O ^ c.aQ;
        c.cp = c.O & c.y;
        c.cp = c.cp & ~c.G;
        c.cp = c.bx ^ c.cp;
        c.bS = c.bI ^ c.bS;
        c.bS = c.aL & c.bS;
        c.cm = c.bI ^ c.cm;
        c.bS = c.cm ^ c.bS;
        c.bS = c.bS | c.bi;
        c.bS = c.bO ^ c.bS;
        // m is folded with bS, and bS is reused straight away as scratch for the A term.
        c.m = c.bS ^ c.m;
        c.bS = c.bE & c.bl;
        c.bS = c.at ^ c.bS;
        c.at = c.al & c.bS;
        c.at = c.bI ^ c.at;
        c.aW = c.at ^ c.aW;
        c.bS = c.al & ~c.bS;
        c.bS = c.am ^ c.bS;
        c.bS = c.aL & c.bS;
        c.bS = c.S ^ c.bS;
        c.bS = c.bi | c.bS;
        c.bS = c.aW ^ c.bS;
        // A is folded with bS, and the closing terms combine A with e, Q, Y and the Y and e masks,
        // with bu clearing lanes.
        c.A = c.bS ^ c.A;
        c.bS = c.A & c.e;
        c.bS = c.e ^ c.bS;
        c.bS = c.Q & ~c.bS;
        c.aW = c.A & c.cy;
        c.aW = c.e ^ c.aW;
        c.S = c.Q & ~c.aW;
        c.aW = c.Q & ~c.aW;
        c.am = c.e ^ c.A;
        c.am = c.Q & ~c.am;
        c.at = c.A & c.bJ;
        c.at = c.bJ ^ c.at;
        c.bI = c.Q & ~c.A;
        c.bO = c.A & c.e;
        c.bO = c.cE ^ c.bO;
        c.bO = c.Q & ~c.bO;
        c.cm = c.A & ~c.cy;
        c.cm = c.cz ^ c.cm;
        c.bI = c.cm ^ c.bI;
        c.bS = c.cm ^ c.bS;
        c.bS = c.bS & ~c.bu;
        c.cm = c.A & ~c.e;
        c.cm = c.cz ^ c.cm;
        c.cm = c.Q & c.cm;
        c.bx = c.A & c.cz;
        c.bx = c.cz ^ c.bx;
        c.cs = c.A & ~c.cz;
        c.cs = c.Y ^ c.cs;
        c.am = c.cs ^ c.am;
        c.am = c.am & ~c.bu;
        c.aq = c.A & ~c.aq;
        c.aq = c.aq & ~c.Q;
        c.aq = c.bu | c.aq;
        c.aq = c.bI ^ c.aq;
        c.bI = c.A & c.Y;
        c.bI = c.cE ^ c.bI;
        c.bI = c.Q & ~c.bI;
        c.cs = c.A & c.e;
        c.cs = c.Q & ~c.cs;
        c.cs = c.at ^ c.cs;
        c.cs = c.cs & ~c.bu;
        c.cv = c.A & ~c.cz;
        c.cv = c.e ^ c.cv;
        // b and then aw receive the last folds; aw already holds the value built from the second Q
        // fold, so these two lines must stay after it.
        c.b = c.cv ^ c.b;
        c.aw = c.b ^ c.aw;
    }
}
