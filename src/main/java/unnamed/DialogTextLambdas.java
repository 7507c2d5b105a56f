/*
 * Supplies small content slots chosen by variant. Text labels go through kn0.d or jh2.b, icons
 * through sp0.a, and variant 18 calls g7.c. Icon slots pass either a description string or null,
 * and some take a tint from a field of the theme colours read through t61.a. Every branch first
 * asks S with the change flags whether to emit, otherwise calls V, and always returns jm2.a.
 */
package unnamed;

/**
 * Small composable slots (texts and icons) selected by {@code variant};
 * variants 8 to 13 emit nothing.
 */
public final class DialogTextLambdas implements ql0 {
    public final byte variant;

    /**
     * Any byte outside 0 to 28, negative values included, reaches the default branch.
     */
    public DialogTextLambdas(byte b) {
        this.variant = b;
    }

    /**
     * Every branch casts p0 to lm0 and unboxes p1 as an Integer, so each slot must be called with
     * those two types.
     */
    @Override
    public final Object f(Object p0, Object p1) {
        switch (this.variant) {
            case 0: {
                lm0 $composer = (lm0) p0;
                int $changed = (Integer) p1;
                // For example, a $changed of 2 gives S the values 0 and false, while 3 gives 1 and
                // true; V runs only when S returns false.
                if ($composer.S($changed & 0x1, ($changed & 0x3) != 0x2)) {
                    // The version label goes through kn0.d, with the remaining options left null
                    // or zero.
                    kn0.d("PRoot 5.3", null, null, 0L, 0L, null, $composer, 6, 62);
                } else {
                    $composer.V();
                }
                return jm2.a;
            }

            case 1: {
                lm0 $composer = (lm0) p0;
                int $changed = (Integer) p1;
                if ($composer.S($changed & 0x1, ($changed & 0x3) != 0x2)) {
                    // Same kn0.d shape as variant 0, with a different string.
                    kn0.d("ExampleAuthor", null, null, 0L, 0L, null, $composer, 6, 62);
                } else {
                    $composer.V();
                }
                return jm2.a;
            }

            case 2: {
                lm0 $composer = (lm0) p0;
                int $changed = (Integer) p1;
                if ($composer.S($changed & 0x1, ($changed & 0x3) != 0x2)) {
                    // This icon from p3.u, with no description and tinted by colour field s,
                    // recurs in variants 14, 19, 21, 24 and 25, so editing one branch leaves the
                    // others unchanged.
                    sp0.a(p3.u(), null, null, ((q61) $composer.j(t61.a)).a.s, $composer, 0x30, 0x4);
                } else {
                    $composer.V();
                }
                return jm2.a;
            }

            case 3: {
                lm0 $composer = (lm0) p0;
                int $changed = (Integer) p1;
                if ($composer.S($changed & 0x1, ($changed & 0x3) != 0x2)) {
                    // Unlike the dialog titles, this jh2.b call passes 2, false and 1 in positions
                    // the titles leave at 0, false and 0, and it uses different trailing masks.
                    jh2.b("Filter processes (sshd, vnc, nginx)...", null, 0L, 0L, null, null, 0L, null, 0L, 2,
                            false, 1, 0, null, $composer, 6, 24960, 241662);
                } else {
                    $composer.V();
                }
                return jm2.a;
            }

            case 4: {
                lm0 $composer = (lm0) p0;
                int $changed = (Integer) p1;
                if ($composer.S($changed & 0x1, ($changed & 0x3) != 0x2)) {
                    // Icon from bn0.u with no description and no explicit colour, signalled by 0L
                    // and mask 0xC.
                    sp0.a(bn0.u(), null, null, 0L, $composer, 0x30, 0xC);
                } else {
                    $composer.V();
                }
                return jm2.a;
            }

            case 5: {
                lm0 $composer = (lm0) p0;
                int $changed = (Integer) p1;
                if ($composer.S($changed & 0x1, ($changed & 0x3) != 0x2)) {
                    // The description string is passed as the second argument; the icon comes from
                    // i3.G, which variant 26 reuses with its own text.
                    sp0.a(i3.G(), "Clear process filter", null, 0L, $composer, 0x30, 0xC);
                } else {
                    $composer.V();
                }
                return jm2.a;
            }

            case 6: {
                lm0 $composer = (lm0) p0;
                int $changed = (Integer) p1;
                if ($composer.S($changed & 0x1, ($changed & 0x3) != 0x2)) {
                    // Tinted by colour field w rather than s; variant 20 repeats this exact call.
                    sp0.a(a62.m(), null, null, ((q61) $composer.j(t61.a)).a.w, $composer, 0x30, 0x4);
                } else {
                    $composer.V();
                }
                return jm2.a;
            }

            case 7: {
                lm0 $composer = (lm0) p0;
                int $changed = (Integer) p1;
                if ($composer.S($changed & 0x1, ($changed & 0x3) != 0x2)) {
                    // Dialog title text whose options are all left at defaults; variants 16 and 22
                    // use the same shape.
                    jh2.b("Kill Process?", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 0x6, 0, 0x3FFFE);
                } else {
                    $composer.V();
                }
                return jm2.a;
            }

            case 8: {
                lm0 $composer = (lm0) p0;
                int $changed = (Integer) p1;
                // Only the skip path is present, so S is still consulted to decide whether V runs.
                if (!$composer.S($changed & 0x1, ($changed & 0x3) != 0x2)) {
                    $composer.V();
                }
                return jm2.a;
            }

            case 9: {
                lm0 $composer = (lm0) p0;
                int $changed = (Integer) p1;
                if (!$composer.S($changed & 0x1, ($changed & 0x3) != 0x2)) {
                    $composer.V();
                }
                return jm2.a;
            }

            case 10: {
                lm0 $composer = (lm0) p0;
                int $changed = (Integer) p1;
                if (!$composer.S($changed & 0x1, ($changed & 0x3) != 0x2)) {
                    $composer.V();
                }
                return jm2.a;
            }

            case 11: {
                lm0 $composer = (lm0) p0;
                int $changed = (Integer) p1;
                if (!$composer.S($changed & 0x1, ($changed & 0x3) != 0x2)) {
                    $composer.V();
                }
                return jm2.a;
            }

            case 12: {
                lm0 $composer = (lm0) p0;
                int $changed = (Integer) p1;
                if (!$composer.S($changed & 0x1, ($changed & 0x3) != 0x2)) {
                    $composer.V();
                }
                return jm2.a;
            }

            case 13: {
                lm0 $composer = (lm0) p0;
                int $changed = (Integer) p1;
                if (!$composer.S($changed & 0x1, ($changed & 0x3) != 0x2)) {
                    $composer.V();
                }
                return jm2.a;
            }

            case 14: {
                lm0 $composer = (lm0) p0;
                int $changed = (Integer) p1;
                if ($composer.S($changed & 0x1, ($changed & 0x3) != 0x2)) {
                    sp0.a(p3.u(), null, null, ((q61) $composer.j(t61.a)).a.s, $composer, 0x30, 0x4);
                } else {
                    $composer.V();
                }
                return jm2.a;
            }

            case 15: {
                lm0 $composer = (lm0) p0;
                int $changed = (Integer) p1;
                if ($composer.S($changed & 0x1, ($changed & 0x3) != 0x2)) {
                    // Icon from f3.G with no description and no colour.
                    sp0.a(f3.G(), null, null, 0L, $composer, 0x30, 0xC);
                } else {
                    $composer.V();
                }
                return jm2.a;
            }

            case 16: {
                lm0 $composer = (lm0) p0;
                int $changed = (Integer) p1;
                if ($composer.S($changed & 0x1, ($changed & 0x3) != 0x2)) {
                    // Same title shape as variant 7, with a different string.
                    jh2.b("Service Not Installed", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 0x6, 0, 0x3FFFE);
                } else {
                    $composer.V();
                }
                return jm2.a;
            }

            case 17: {
                lm0 $composer = (lm0) p0;
                int $changed = (Integer) p1;
                if ($composer.S($changed & 0x1, ($changed & 0x3) != 0x2)) {
                    // Icon from f3.D with a description for returning to the main screen.
                    sp0.a(f3.D(), "Back to dashboard", null, 0L, $composer, 0x30, 0xC);
                } else {
                    $composer.V();
                }
                return jm2.a;
            }

            case 18: {
                lm0 $composer = (lm0) p0;
                int $changed = (Integer) p1;
                if ($composer.S($changed & 0x1, ($changed & 0x3) != 0x2)) {
                    // g7.c receives null, 0.0f and colour field B; the trailing 0 and 0x3 are
                    // passed unchanged.
                    g7.c(null, 0.0f, ((q61) $composer.j(t61.a)).a.B, $composer, 0, 0x3);
                } else {
                    $composer.V();
                }
                return jm2.a;
            }

            case 19: {
                lm0 $composer = (lm0) p0;
                int $changed = (Integer) p1;
                if ($composer.S($changed & 0x1, ($changed & 0x3) != 0x2)) {
                    sp0.a(p3.u(), null, null, ((q61) $composer.j(t61.a)).a.s, $composer, 0x30, 0x4);
                } else {
                    $composer.V();
                }
                return jm2.a;
            }

            case 20: {
                lm0 $composer = (lm0) p0;
                int $changed = (Integer) p1;
                if ($composer.S($changed & 0x1, ($changed & 0x3) != 0x2)) {
                    sp0.a(a62.m(), null, null, ((q61) $composer.j(t61.a)).a.w, $composer, 0x30, 0x4);
                } else {
                    $composer.V();
                }
                return jm2.a;
            }

            case 21: {
                lm0 $composer = (lm0) p0;
                int $changed = (Integer) p1;
                if ($composer.S($changed & 0x1, ($changed & 0x3) != 0x2)) {
                    sp0.a(p3.u(), null, null, ((q61) $composer.j(t61.a)).a.s, $composer, 0x30, 0x4);
                } else {
                    $composer.V();
                }
                return jm2.a;
            }

            case 22: {
                lm0 $composer = (lm0) p0;
                int $changed = (Integer) p1;
                if ($composer.S($changed & 0x1, ($changed & 0x3) != 0x2)) {
                    jh2.b("Delete Container?", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 0x6, 0, 0x3FFFE);
                } else {
                    $composer.V();
                }
                return jm2.a;
            }

            case 23: {
                lm0 $composer = (lm0) p0;
                int $changed = (Integer) p1;
                if ($composer.S($changed & 0x1, ($changed & 0x3) != 0x2)) {
                    // Icon from kn0.w, tinted by colour field s like the p3.u icons.
                    sp0.a(kn0.w(), null, null, ((q61) $composer.j(t61.a)).a.s, $composer, 0x30, 0x4);
                } else {
                    $composer.V();
                }
                return jm2.a;
            }

            case 24: {
                lm0 $composer = (lm0) p0;
                int $changed = (Integer) p1;
                if ($composer.S($changed & 0x1, ($changed & 0x3) != 0x2)) {
                    sp0.a(p3.u(), null, null, ((q61) $composer.j(t61.a)).a.s, $composer, 0x30, 0x4);
                } else {
                    $composer.V();
                }
                return jm2.a;
            }

            case 25: {
                lm0 $composer = (lm0) p0;
                int $changed = (Integer) p1;
                if ($composer.S($changed & 0x1, ($changed & 0x3) != 0x2)) {
                    sp0.a(p3.u(), null, null, ((q61) $composer.j(t61.a)).a.s, $composer, 0x30, 0x4);
                } else {
                    $composer.V();
                }
                return jm2.a;
            }

            case 26: {
                lm0 $composer = (lm0) p0;
                int $changed = (Integer) p1;
                if ($composer.S($changed & 0x1, ($changed & 0x3) != 0x2)) {
                    // Same i3.G icon as variant 5, with a description for dismissing the transfer
                    // status.
                    sp0.a(i3.G(), "Dismiss transfer status", null, 0L, $composer, 0x30, 0xC);
                } else {
                    $composer.V();
                }
                return jm2.a;
            }

            case 27: {
                lm0 $composer = (lm0) p0;
                int $changed = (Integer) p1;
                if ($composer.S($changed & 0x1, ($changed & 0x3) != 0x2)) {
                    // Icon from i3.H with a description for copying a password.
                    sp0.a(i3.H(), "Copy VS Code password", null, 0L, $composer, 0x30, 0xC);
                } else {
                    $composer.V();
                }
                return jm2.a;
            }

            case 28: {
                lm0 $composer = (lm0) p0;
                int $changed = (Integer) p1;
                if ($composer.S($changed & 0x1, ($changed & 0x3) != 0x2)) {
                    // Icon from bn0.t, which the default branch shares with a different
                    // description.
                    sp0.a(bn0.t(), "Regenerate VS Code password", null, 0L, $composer, 0x30, 0xC);
                } else {
                    $composer.V();
                }
                return jm2.a;
            }

            // Serves variant 29 and any other unmatched value, including negative bytes.
            default: {
                lm0 $composer = (lm0) p0;
                int $changed = (Integer) p1;
                if ($composer.S($changed & 0x1, ($changed & 0x3) != 0x2)) {
                    sp0.a(bn0.t(), "Regenerate VNC password", null, 0L, $composer, 0x30, 0xC);
                } else {
                    $composer.V();
                }
                return jm2.a;
            }
        }
    }
}
