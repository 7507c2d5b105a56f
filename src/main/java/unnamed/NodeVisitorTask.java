/*
 * A function reference whose run3 behaviour is chosen by classId, with the bound receiver held in
 * value. Kind 0 sets up content capture for a host view on newer platform levels. Kinds 1 and 2
 * run a Runnable or read a provider, and the default kind looks up a LayoutNode from a reference's
 * value. Kind 3 settles a pending update: it tells each pending StatusListener its new status,
 * updates the tree when needed, then clears both node sets and the dirty flag.
 */
package unnamed;

import android.os.Build;
import android.view.contentcapture.ContentCaptureSession;

public final class NodeVisitorTask extends FunctionReference implements Task {
  public final byte classId;

  public NodeVisitorTask(
      int arity, Object receiver, Class owner, String name, String signature, int flags,
      byte classId) {
    super(arity, receiver, owner, name, signature, flags);
    this.classId = classId;
  }

  @Override
  public final Object run3() {
    byte classId = this.classId;
    Unit unit = Unit.INSTANCE;
    Object receiver = this.value;
    switch (classId) {
      case 0:
        {
          HostView view = (HostView) receiver;
          int sdk = Build.VERSION.SDK_INT;
          // Content capture is enabled only from API 30, while a session is looked up from API 29;
          // when there is no session the result is null.
          if (sdk >= 30) {
            ViewUtil.enableContentCapture(view);
          }
          if (sdk >= 29) {
            ContentCaptureSession contentCaptureSession = ApiCompat.getContentCaptureSession(view);
            if (contentCaptureSession != null) {
              return new ContentCaptureAdapter(contentCaptureSession, view, (byte) 3);
            }
          }
          return null;
        }
      case 1:
        Runnable runnable = (Runnable) receiver;
        runnable.run();
        return unit;
      case 2:
        ValueProvider provider = (ValueProvider) receiver;
        return provider.getValue();
      case 3:
        {
          PendingUpdate pendingUpdate = (PendingUpdate) receiver;
          NodeSet nodeSet = pendingUpdate.activeNodes;
          NodeSet nodeSet2 = pendingUpdate.pendingNodes;
          LayoutTree root = pendingUpdate.tree;
          LayoutNode layoutNode = root.getRoot();
          NodeStatus nodeStatus = NodeStatus.Inactive;
          if (layoutNode == null) {
            // Mark every pending listener inactive
            Object[] entries = nodeSet2.values;
            long[] metadata = nodeSet2.control;
            // Each control word holds eight slot bytes, and a word that fails the mask test is
            // skipped whole. Within a word, a slot counts when its low byte is below 128, and its
            // entry index is the word index times 8 plus the slot.
            int length = metadata.length - 2;
            if (length >= 0) {
              int i = 0;
              while (true) {
                long group = metadata[i];
                if ((((~group) << 7) & group & (-9187201950435737472L)) != (-9187201950435737472L)) {
                  // This is 8 for every word before the last; at i == length it is 7, and the loop
                  // stops after that word.
                  int i2 = 8 - ((~(i - length)) >>> 31);
                  for (int i3 = 0; i3 < i2; i3++) {
                    if ((255 & group) < 128) {
                      ((StatusListener) entries[(i << 3) + i3]).onStatusChanged(nodeStatus);
                    }
                    group >>= 8;
                  }
                  if (i2 != 8) {
                    break;
                  }
                }
                if (i == length) {
                  break;
                }
                i++;
              }
            }
          } else if (layoutNode.attached) {
            // Reached only for an attached root; a detached root skips all listener notifications,
            // but both sets are still cleared below.
            if (nodeSet.contains(layoutNode)) {
              layoutNode.refresh();
            }
            NodeStatus currentStatus = layoutNode.computeStatus();
            if (!layoutNode.modifierHead.attached) {
              Diagnostics.warn("visitAncestors called on an unattached node");
            }
            ModifierNode node = layoutNode.modifierHead;
            NodeParent parent = BuildersKt.parentOf(layoutNode);
            // i4 counts the nodes with the 0x400 bit passed so far, starting with the root's own
            // modifier nodes and moving to each parent's chain. A pending listener reached while
            // at most one such node has been counted gets the computed status, and after that it
            // gets ActiveParent. Either way it is removed from the pending set, so the sweep below
            // does not reach it.
            int i4 = 0;
            while (parent != null) {
              // A parent is skipped whole when its head's aggregate mask has neither of the 0x1400
              // bits set.
              if ((((ModifierNode) parent.chain.head).aggregateMask & 0x1400) != 0) {
                for (; node != null; node = node.parent) {
                  int kindMask = node.kindMask;
                  if ((kindMask & 0x1400) != 0) {
                    if ((kindMask & 0x400) != 0) {
                      i4++;
                    }
                    if ((node instanceof StatusListener) && nodeSet2.contains(node)) {
                      if (i4 <= 1) {
                        ((StatusListener) node).onStatusChanged(currentStatus);
                      } else {
                        ((StatusListener) node).onStatusChanged(NodeStatus.ActiveParent);
                      }
                      nodeSet2.remove(node);
                    }
                  }
                }
              }
              parent = parent.getParent();
              if (parent != null) {
                RangeDelegate chain = parent.chain;
                if (chain != null) {
                  node = (TailNode) chain.coordinator;
                  continue;
                }
              }
              node = null;
            }
            // Remaining pending listeners were not reached and become inactive
            Object[] entries2 = nodeSet2.values;
            long[] metadata2 = nodeSet2.control;
            int length2 = metadata2.length - 2;
            if (length2 >= 0) {
              int i5 = 0;
              while (true) {
                long group2 = metadata2[i5];
                if ((((~group2) << 7) & group2 & (-9187201950435737472L)) != (-9187201950435737472L)) {
                  int i6 = 8 - ((~(i5 - length2)) >>> 31);
                  for (int i7 = 0; i7 < i6; i7++) {
                    if ((255 & group2) < 128) {
                      ((StatusListener) entries2[(i5 << 3) + i7]).onStatusChanged(nodeStatus);
                    }
                    group2 >>= 8;
                  }
                  if (i6 != 8) {
                    break;
                  }
                }
                if (i5 == length2) {
                  break;
                }
                i5++;
              }
            }
          }
          // root.update runs when the root is missing or its status is Inactive.
          if (root.getRoot() == null || root.root.computeStatus() == nodeStatus) {
            root.update();
          }
          // Both sets and the dirty flag are cleared on every path, so each pending update is
          // handled once.
          nodeSet.clear();
          nodeSet2.clear();
          pendingUpdate.dirty = false;
          return unit;
        }
      default:
        NullableRef ref = (NullableRef) receiver;
        return LayoutNode.forValue(ref.value);
    }
  }
}
