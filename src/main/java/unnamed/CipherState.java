/*
 * A plain holder of long words with no methods; whatever step gets the shared instance reads and
 * overwrites them in place. Every field starts at zero when the object is built and nothing here
 * resets them, so reusing one instance carries the values from the last use into the next.
 */
package unnamed;

/**
 * The words the bitsliced rounds read and write, shared by reference between them. Each bit
 * position of a word is one lane.
 */
final class CipherState {
    /**
     * Fifty-two words, named by single letters, lower case then upper.
     */
    long a, b, c, d, e, f, g, h, i, j, k, l, m, n, o, p, q, r, s, t, u, v, w, x, y, z, A, B, C, D,
        E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z;
    /**
     * Fifty-two more, each name prefixed with a.
     */
    long aa, ab, ac, ad, ae, af, ag, ah, ai, aj, ak, al, am, an, ao, ap, aq, ar, as, at, au, av, aw,
        ax, ay, az, aA, aB, aC, aD, aE, aF, aG, aH, aI, aJ, aK, aL, aM, aN, aO, aP, aQ, aR, aS, aT,
        aU, aV, aW, aX, aY, aZ;
    /**
     * Fifty-two more, each name prefixed with b.
     */
    long ba, bb, bc, bd, be, bf, bg, bh, bi, bj, bk, bl, bm, bn, bo, bp, bq, br, bs, bt, bu, bv, bw,
        bx, by, bz, bA, bB, bC, bD, bE, bF, bG, bH, bI, bJ, bK, bL, bM, bN, bO, bP, bQ, bR, bS, bT,
        bU, bV, bW, bX, bY, bZ;
    /**
     * Thirty-three words, ca to cz and then cA to cG.
     */
    long ca, cb, cc, cd, ce, cf, cg, ch, ci, cj, ck, cl, cm, cn, co, cp, cq, cr, cs, ct, cu, cv, cw,
        cx, cy, cz, cA, cB, cC, cD, cE, cF, cG;
    /**
     * One hundred fifty-four numbered words, r01 to r154; numbers are zero-padded to two digits
     * only.
     */
    long r01, r02, r03, r04, r05, r06, r07, r08, r09, r10, r11, r12, r13, r14, r15, r16, r17, r18,
        r19, r20, r21, r22, r23, r24, r25, r26, r27, r28, r29, r30, r31, r32, r33, r34, r35, r36,
        r37, r38, r39, r40, r41, r42, r43, r44, r45, r46, r47, r48, r49, r50, r51, r52, r53, r54,
        r55, r56, r57, r58, r59, r60, r61, r62, r63, r64, r65, r66, r67, r68, r69, r70, r71, r72,
        r73, r74, r75, r76, r77, r78, r79, r80, r81, r82, r83, r84, r85, r86, r87, r88, r89, r90,
        r91, r92, r93, r94, r95, r96, r97, r98, r99, r100, r101, r102, r103, r104, r105, r106, r107,
        r108, r109, r110, r111, r112, r113, r114, r115, r116, r117, r118, r119, r120, r121, r122,
        r123, r124, r125, r126, r127, r128, r129, r130, r131, r132, r133, r134, r135, r136, r137,
        r138, r139, r140, r141, r142, r143, r144, r145, r146, r147, r148, r149, r150, r151, r152,
        r153, r154;
}
