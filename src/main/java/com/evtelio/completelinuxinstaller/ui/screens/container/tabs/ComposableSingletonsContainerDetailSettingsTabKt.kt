/*
 * Holds fixed pieces of Compose UI content as lambda values in one object: status badges,
 * icon-and-label rows, icon-only glyphs, dialog titles, field labels and placeholders. Each value
 * is created once when the object is first used, so the same instance can be handed to a
 * composable slot on every recomposition. Two shapes appear: plain `@Composable () -> Unit` slots
 * for icons, titles and labels, and `RowScope` receivers for content placed inside a Row-based
 * slot. None take parameters or keep state. Colors read from MaterialTheme resolve when a lambda
 * runs inside a composition, so they follow the theme in effect where it is called.
 */
package com.evtelio.completelinuxinstaller.ui.screens.container.tabs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AutoFixHigh
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.CloudDownload
import androidx.compose.material.icons.filled.CloudUpload
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.FileDownload
import androidx.compose.material.icons.filled.FileUpload
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.PersonAdd
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Every member is an `internal val`, so these lambdas are visible only inside this module, and all
 * of them are built when the object is first accessed.
 */
object ComposableSingletonsContainerDetailSettingsTabKt {
    /**
     * Theme-colored status pill: a small dot followed by a bold 11sp label, with 8dp horizontal
     * and 3dp vertical padding around the whole row.
     */
    internal val `lambda$739376261`: @Composable () -> Unit =  {
            Row(
                modifier = Modifier.padding(horizontal = 8.dp, vertical = 3.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(5.dp)
            ) {
                // The clip must come before the background; with the order reversed, the error
                // color would fill the full 6dp square instead of a circle.
                Box(modifier = Modifier
                    .size(6.dp)
                    .clip(CircleShape)
                    .background(MaterialTheme.colorScheme.error))
                // The label uses onErrorContainer while the dot uses error, so both come from the
                // same error color family of the active scheme.
                Text(
                    "Update Available",
                    color = MaterialTheme.colorScheme.onErrorContainer,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }

    /**
     * Same layout as the theme-colored pill, with a fixed color instead of a scheme color, so this
     * badge does not change between light and dark themes.
     */
    internal val `lambda$_1564327780`: @Composable () -> Unit =  {
            Row(
                modifier = Modifier.padding(horizontal = 8.dp, vertical = 3.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(5.dp)
            ) {
                // The dot and the label below use the identical ARGB literal (alpha FF, fully
                // opaque), so they always match. A change to one needs the same change to the
                // other.
                Box(modifier = Modifier
                    .size(6.dp)
                    .clip(CircleShape)
                    .background(
                        Color(
                            0xFF4CAF50
                        )
                    ))
                // The 5dp from Arrangement.spacedBy sits between the dot and this text, so no
                // Spacer is needed here, unlike the icon rows further down.
                Text(
                    "Up to Date",
                    color = Color(0xFF4CAF50),
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }

    /**
     * The icon has a null contentDescription because the adjacent text already names the action; a
     * 6dp Spacer separates the 16dp icon from the label.
     */
    internal val `lambda$_1784815894`: @Composable RowScope.() -> Unit =  {
                        Icon(
                            Icons.Default.CloudUpload,
                            null,
                            modifier = Modifier.size(16.dp)
                        )
                        Spacer(Modifier.width(6.dp))
                        Text("Export Backup")
                    }

    /**
     * Mirrors the row above with a download cloud icon. The Text has no fontSize, so it takes the
     * size of the surrounding text style.
     */
    internal val `lambda$_1187145048`: @Composable RowScope.() -> Unit =  {
                        Icon(
                            Icons.Default.CloudDownload,
                            null,
                            modifier = Modifier.size(16.dp)
                        )
                        Spacer(Modifier.width(6.dp))
                        Text("Restore Archive")
                    }

    /**
     * Slightly larger variant: an 18dp icon paired with 13sp text, where the cloud rows use 16dp
     * icons and the inherited text size.
     */
    internal val `lambda$_2014103351`: @Composable RowScope.() -> Unit =  {
                        Icon(
                            Icons.Default.FileDownload,
                            contentDescription = null,
                            modifier = Modifier.size(18.dp)
                        )
                        Spacer(Modifier.width(6.dp))
                        Text("Import Files", fontSize = 13.sp)
                    }

    /**
     * Same 18dp icon and 13sp label sizing as the import row, so the two file actions render at
     * matching heights.
     */
    internal val `lambda$_1416432505`: @Composable RowScope.() -> Unit =  {
                        Icon(
                            Icons.Default.FileUpload,
                            contentDescription = null,
                            modifier = Modifier.size(18.dp)
                        )
                        Spacer(Modifier.width(6.dp))
                        Text("Export File", fontSize = 13.sp)
                    }

    /**
     * Icon-only content gets the "Dismiss" description because no visible text names it for
     * accessibility services.
     */
    internal val `lambda$1694660224`: @Composable () -> Unit =  {
                            Icon(
                                Icons.Default.Close,
                                contentDescription = "Dismiss",
                                modifier = Modifier.size(16.dp)
                            )
                        }

    /**
     * Compact account row: a 16dp icon, a narrower 4dp gap and 12sp text, tighter than the 6dp
     * spacing used for the backup rows.
     */
    internal val `lambda$_1645719962`: @Composable RowScope.() -> Unit =  {
                        Icon(
                            Icons.Default.Lock,
                            contentDescription = null,
                            modifier = Modifier.size(16.dp)
                        )
                        Spacer(Modifier.width(4.dp))
                        Text("Root Password", fontSize = 12.sp)
                    }

    /**
     * Uses the same sizes as the root-password row, so the two account actions line up when placed
     * side by side.
     */
    internal val `lambda$2051576488`: @Composable RowScope.() -> Unit =  {
                        Icon(
                            Icons.Default.PersonAdd,
                            contentDescription = null,
                            modifier = Modifier.size(16.dp)
                        )
                        Spacer(Modifier.width(4.dp))
                        Text("Add User", fontSize = 12.sp)
                    }

    /**
     * Tag-style label in 9sp bold capitals. The padding is applied to the Text itself, so the 6dp
     * by 2dp inset follows the text when it is placed.
     */
    internal val `lambda$_1264163742`: @Composable RowScope.() -> Unit =  {
                                Text(
                                    "DEFAULT LOGIN",
                                    modifier = Modifier.padding(
                                        horizontal = 6.dp,
                                        vertical = 2.dp
                                    ),
                                    fontSize = 9.sp,
                                    fontWeight = FontWeight.Bold
                                )
                            }

    /**
     * Only a single 11sp Text; as RowScope content it can fill a Row-based slot that takes no
     * icon.
     */
    internal val `lambda$_1474701666`: @Composable RowScope.() -> Unit =  {
                                Text("Set Default", fontSize = 11.sp)
                            }

    /**
     * Icon-only delete glyph tinted with the scheme's error color; its "Delete user" description
     * is what accessibility services announce, since nothing else labels it.
     */
    internal val `lambda$207864769`: @Composable () -> Unit =  {
                                            Icon(
                                                Icons.Default.Delete,
                                                contentDescription = "Delete user",
                                                modifier = Modifier.size(18.dp),
                                                tint = MaterialTheme.colorScheme.error
                                            )
                                        }

    /**
     * This and the next two lambdas are short 11sp name labels for three public DNS resolvers,
     * each stored as its own value.
     */
    internal val `lambda$_2049683804`: @Composable () -> Unit =  {
                    Text("Cloudflare", fontSize = 11.sp)
                }

    internal val `lambda$_215849971`: @Composable () -> Unit =  {
                    Text("Google", fontSize = 11.sp)
                }

    internal val `lambda$_2015174420`: @Composable () -> Unit =  {
                    Text("Quad9", fontSize = 11.sp)
                }

    /**
     * A 16dp Edit icon and a 6dp gap before a label with the inherited size, the same spacing
     * pattern as the backup rows.
     */
    internal val `lambda$_871063936`: @Composable RowScope.() -> Unit =  {
                            Icon(
                                Icons.Default.Edit,
                                null,
                                modifier = Modifier.size(16.dp)
                            )
                            Spacer(Modifier.width(6.dp))
                            Text("Set Custom DNS Servers")
                        }

    /**
     * Icon-only glyphs such as this one pass the description as the second positional argument,
     * which is Icon's contentDescription, so they stay labeled without visible text.
     */
    internal val `lambda$_1513986426`: @Composable () -> Unit =  {
                            Icon(
                                Icons.Default.Edit,
                                "Set Password",
                                modifier = Modifier.size(18.dp)
                            )
                        }

    /**
     * The copy glyph's description is the same "Copy Password" text used again further down, so
     * both copy actions are announced the same way.
     */
    internal val `lambda$1694145953`: @Composable () -> Unit =  {
                            Icon(
                                Icons.Default.ContentCopy,
                                "Copy Password",
                                modifier = Modifier.size(18.dp)
                            )
                        }

    /**
     * Refresh glyph at 18dp, the size shared by all the password-field glyphs in this group.
     */
    internal val `lambda$14600317`: @Composable () -> Unit =  {
                            Icon(
                                Icons.Default.Refresh,
                                "Regenerate Password",
                                modifier = Modifier.size(18.dp)
                            )
                        }

    /**
     * Same Edit glyph as the one above, with a VNC-specific description so the two password rows
     * are told apart when read aloud.
     */
    internal val `lambda$545128431`: @Composable () -> Unit =  {
                                Icon(
                                    Icons.Default.Edit,
                                    "Set VNC Password",
                                    modifier = Modifier.size(18.dp)
                                )
                            }

    /**
     * A separate instance with the same content as the earlier copy glyph; each stored value stays
     * independent of the others.
     */
    internal val `lambda$638173222`: @Composable () -> Unit =  {
                                    Icon(
                                        Icons.Default.ContentCopy,
                                        "Copy Password",
                                        modifier = Modifier.size(18.dp)
                                    )
                                }

    /**
     * The description says "Generate New Password", worded differently from the first refresh
     * glyph's "Regenerate Password".
     */
    internal val `lambda$_1442463257`: @Composable () -> Unit =  {
                                    Icon(
                                        Icons.Default.Refresh,
                                        "Generate New Password",
                                        modifier = Modifier.size(18.dp)
                                    )
                                }

    /**
     * An 18dp delete icon with a 6dp gap, and no tint here, so its color comes from the slot it is
     * placed in.
     */
    internal val `lambda$688251520`: @Composable RowScope.() -> Unit =  {
                    Icon(
                        Icons.Default.Delete,
                        null,
                        modifier = Modifier.size(18.dp)
                    )
                    Spacer(Modifier.width(6.dp))
                    Text("Delete Container")
                }

    /**
     * Single label for a confirming action; any emphasis or color comes from the slot that hosts
     * it.
     */
    internal val `lambda$_1143851672`: @Composable RowScope.() -> Unit =  {
                                        Text("Delete Permanently")
                                    }

    /**
     * One of several identical "Cancel" values. Each is its own instance, so editing one leaves
     * the other dialogs unchanged.
     */
    internal val `lambda$_266825801`: @Composable RowScope.() -> Unit =  {
                        Text("Cancel")
                    }

    /**
     * A 28dp warning glyph tinted with the error color, larger than any row icon, which fits a
     * dialog-icon slot.
     */
    internal val `lambda$_1203297989`: @Composable () -> Unit =  {
            Icon(
                Icons.Default.Warning,
                null,
                modifier = Modifier.size(28.dp),
                tint = MaterialTheme.colorScheme.error
            )
        }

    /**
     * Bold dialog title; the question form pairs with the permanent-delete and cancel labels
     * above.
     */
    internal val `lambda$2114912892`: @Composable () -> Unit =  {
            Text("Delete Container?", fontWeight = FontWeight.Bold)
        }

    /**
     * A RowScope "Cancel" at the outer nesting level, separate from the one above although the
     * text is the same.
     */
    internal val `lambda$744339168`: @Composable RowScope.() -> Unit =  {
            Text("Cancel")
        }

    /**
     * This lambda and the next two are label slots for three password fields: current, new and
     * confirmation.
     */
    internal val `lambda$_2042068207`: @Composable () -> Unit =  {
                    Text("Current Root Password")
                }

    internal val `lambda$_270280714`: @Composable () -> Unit =  {
                    Text("New Root Password")
                }

    internal val `lambda$_2063067667`: @Composable () -> Unit =  {
                    Text("Confirm New Password")
                }

    /**
     * Labels the confirming action of the add-user flow that the title further down names.
     */
    internal val `lambda$_406212688`: @Composable RowScope.() -> Unit =  {
                        Text("Create User")
                    }

    /**
     * Another standalone "Cancel" instance; it shares nothing with the other cancel labels.
     */
    internal val `lambda$602059327`: @Composable RowScope.() -> Unit =  {
                    Text("Cancel")
                }

    /**
     * Plain title text with no bold weight, unlike the delete and export titles, which set
     * FontWeight.Bold.
     */
    internal val `lambda$235374532`: @Composable () -> Unit =  {
            Text("Add New User")
        }

    /**
     * The username and password field labels for the add-user flow are stored as two separate
     * values.
     */
    internal val `lambda$_412560555`: @Composable () -> Unit =  {
                    Text("Username")
                }

    internal val `lambda$2089619788`: @Composable () -> Unit =  {
                    Text("Password")
                }

    /**
     * Short confirmation label; "Delete User?" further down is the matching title.
     */
    internal val `lambda$_548492529`: @Composable RowScope.() -> Unit =  {
                        Text("Delete")
                    }

    /**
     * Yet another independent "Cancel" label.
     */
    internal val `lambda$459779486`: @Composable RowScope.() -> Unit =  {
                    Text("Cancel")
                }

    /**
     * Title with the default weight, so it looks lighter than the bold "Delete Container?" title.
     */
    internal val `lambda$93094691`: @Composable () -> Unit =  {
            Text("Delete User?")
        }

    /**
     * Label for the nameserver input field.
     */
    internal val `lambda$_49185150`: @Composable () -> Unit =  {
                Text("Custom Nameservers")
            }

    /**
     * The placeholder shows two addresses separated by a comma and a space. It only shows that
     * format and checks nothing about the input.
     */
    internal val `lambda$257953266`: @Composable () -> Unit =  {
                Text("e.g. 1.1.1.1, 8.8.8.8")
            }

    /**
     * The Save and Cancel pair below are plain text lambdas with no icons, sized by the
     * surrounding style.
     */
    internal val `lambda$_690772370`: @Composable RowScope.() -> Unit =  {
                Text("Save")
            }

    internal val `lambda$317499645`: @Composable RowScope.() -> Unit =  {
                Text("Cancel")
            }

    /**
     * Single "Done" label, distinct from the Close label that follows.
     */
    internal val `lambda$_833052211`: @Composable RowScope.() -> Unit =  {
                        Text("Done")
                    }

    /**
     * Single "Close" label.
     */
    internal val `lambda$458061241`: @Composable RowScope.() -> Unit =  {
                Text("Close")
            }

    /**
     * Same 28dp dialog-icon size as the warning glyph, but tinted with the primary color rather
     * than error.
     */
    internal val `lambda$2026299455`: @Composable () -> Unit =  {
            Icon(
                Icons.Default.FileUpload,
                null,
                modifier = Modifier.size(28.dp),
                tint = MaterialTheme.colorScheme.primary
            )
        }

    /**
     * Bold title that shows the directory path as literal text inside the label.
     */
    internal val `lambda$_333744832`: @Composable () -> Unit =  {
            Text("Export File from /external", fontWeight = FontWeight.Bold)
        }

    /**
     * This Save and the Cancel below form another independent action pair for the export flow.
     */
    internal val `lambda$_1117611893`: @Composable RowScope.() -> Unit =  {
                    Text("Save")
                }

    internal val `lambda$_109339878`: @Composable RowScope.() -> Unit =  {
                Text("Cancel")
            }

    /**
     * Title built from the theme's titleMedium style with a bold weight on top, so the typography
     * follows the scheme.
     */
    internal val `lambda$_476024673`: @Composable () -> Unit =  {
            Text(
                "Set VS Code Server Password",
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium
            )
        }

    /**
     * Password field label, kept as its own instance apart from the add-user "Password" label.
     */
    internal val `lambda$_1123959760`: @Composable () -> Unit =  {
                Text("Password")
            }

    /**
     * A 16dp AutoFixHigh icon with a 6dp gap before 12sp text, giving the generate action a
     * compact look.
     */
    internal val `lambda$1467195272`: @Composable RowScope.() -> Unit =  {
                        Icon(
                            Icons.Default.AutoFixHigh,
                            contentDescription = null,
                            modifier = Modifier.size(16.dp)
                        )
                        Spacer(Modifier.width(6.dp))
                        Text("Generate Secure Password", fontSize = 12.sp)
                    }

    /**
     * The Save and Cancel labels for the password dialog above.
     */
    internal val `lambda$_1259891734`: @Composable RowScope.() -> Unit =  {
                Text("Save")
            }

    internal val `lambda$_251619719`: @Composable RowScope.() -> Unit =  {
                Text("Cancel")
            }

    /**
     * Built the same way as the previous dialog title: titleMedium with bold.
     */
    internal val `lambda$_618304514`: @Composable () -> Unit =  {
            Text(
                "Set VNC Server Password",
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium
            )
        }

    /**
     * Field label for the VNC password input.
     */
    internal val `lambda$_1266239601`: @Composable () -> Unit =  {
                Text("VNC Password")
            }

    /**
     * An 11sp helper line in onSurfaceVariant. It only informs about the usual eight-character
     * limit; nothing here enforces a length.
     */
    internal val `lambda$1311422684`: @Composable () -> Unit =  {
            Text(
                "Standard VNC authentication typically uses up to 8 characters.",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 11.sp
            )
        }

    /**
     * Its "8 chars" text matches the eight-character limit in the hint above; the label itself
     * produces no password.
     */
    internal val `lambda$46017739`: @Composable RowScope.() -> Unit =  {
                        Text("Random (8 chars)", fontSize = 11.sp)
                    }

    /**
     * A second 11sp choice label, the same size as the random option, so the two choices look
     * alike.
     */
    internal val `lambda$1837997186`: @Composable RowScope.() -> Unit =  {
                        Text("User Password", fontSize = 11.sp)
                    }
}
