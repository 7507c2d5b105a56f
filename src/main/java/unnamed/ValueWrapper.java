/*
 * A tagged holder in which the byte type records what kind of object payload is, and each method
 * casts payload to the kind it needs, so calling a method meant for another tag throws
 * ClassCastException. Tag 12 wraps a spring provider in AnimationWrapper and forwards the vector
 * animation queries to it. Tag 3 holds a DecayAnimation and answers the float fling queries:
 * duration, target, and value or velocity at a time. Tags 9 and 10 hold springs that get hands
 * out, and tag 2 holds a keyboard controller. The byte-only constructor gives a
 * ByteArrayOutputStream that the write methods fill with a one-byte marker followed by big-endian
 * data.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class ValueWrapper implements Interpolator, Animation, Provider, Spring {

    /**
     * Set once by each constructor; get and toString switch on it to decide how to read payload.
     */
    public final byte type;
    /**
     * Its kind always matches type; no method checks this, so a mismatched pair only fails at the
     * cast.
     */
    public Object payload;

    /**
     * Tag 12. With no velocity, damping 1.0 and stiffness 1500, the shared
     * ConstantRangeProvider.DEFAULT_RANGE is reused. A velocity vector gives a tag-9 wrapper with
     * one spring per dimension, and otherwise a single tag-10 spring is built.
     */
    public ValueWrapper(float dampingRatio, float stiffness, Vector initialVelocity) {
        this.type = 12;
        int[] values = SpringDefaults.values;

        Provider spring = ((initialVelocity == null && dampingRatio == 1.0f && stiffness == 1500.0f) ?
                ConstantRangeProvider.DEFAULT_RANGE : initialVelocity != null ?
                new ValueWrapper(initialVelocity, dampingRatio, stiffness) :
                new ValueWrapper(dampingRatio, stiffness));

        // getDurationNanos(Vector...), getVector, getVelocityVector and getEndVelocity all cast
        // payload back to AnimationWrapper.
        this.payload = new AnimationWrapper(spring);
    }

    public ValueWrapper(Object payload, byte type) {
        this.type = type;
        this.payload = payload;
    }

    @Override
    public final boolean isFinished() {
        // Always false, whatever the payload holds.
        return false;
    }

    /**
     * Tag 3; the float decay methods below cast payload to this DecayAnimation.
     */
    public ValueWrapper(Density density) {
        this.type = 3;
        this.payload = new DecayAnimation(ScrollDefaults.scrollFriction, density);
    }

    @Override
    public final long getDurationNanos(Vector vector, Vector vector2, Vector vector3) {
        return ((AnimationWrapper) payload).getDurationNanos(vector, vector2, vector3);
    }

    @Override
    public final Object animateTo(ScrollerScope scope, Float offset, Float velocity, StepListener onStep,
                                  ContinuationFrame continuation) {
        // The motion starts at 0 with the given velocity. The target distance is |offset| carrying
        // the sign of the velocity, so offset -200 with velocity 50 aims at +200. A suspended
        // result is passed back untouched so the coroutine can resume later; any other result is
        // cast to AnimationResult.
        float floatValue = offset.floatValue();
        float floatValue1 = velocity.floatValue();
        MotionState state = MotionStates.create(0.0F, floatValue1, 28);
        float abs = Math.abs(floatValue);
        Object result = DecayAnimations.animateDecay(scope, Math.signum(floatValue1) * abs, floatValue, state,
                (Factory) this.payload, onStep, continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return (AnimationResult) result;
    }

    @Override
    public final long getDurationNanos(float velocity) {
        // The cast to long happens before scaling by 1000000, so any part of a millisecond is
        // dropped.
        DecayAnimation decayAnimation = (DecayAnimation) payload;
        // fling duration in milliseconds, converted to nanoseconds
        return (long) (Math.exp(decayAnimation.getSplineDeceleration(velocity) / 1.3582017421722412) * 1000.0)
                * 1000000L;
    }

    @Override
    public final float getStartValue() {
        return 0f;
    }

    @Override
    public final float getTargetValue(float initialValue, float initialVelocity) {
        DecayAnimation decayAnimation = (DecayAnimation) payload;
        // distance = friction × physicalCoefficient × exp(constant × deceleration). It is signed
        // by the velocity and added to the start, so a velocity of 0 gives signum 0 and the result
        // is initialValue.
        double deceleration = decayAnimation.getSplineDeceleration(initialVelocity);
        double coefficient = decayAnimation.friction * decayAnimation.physicalCoefficient;
        float distance = (float) (Math.exp(1.7362676463664735 * deceleration) * coefficient);
        return Math.signum(initialVelocity) * distance + initialValue;
    }

    @Override
    public final float getValueFromNanos(float initialValue, float initialVelocity, long timeNanos) {
        // Converted to whole milliseconds before it is divided by decayInfo.duration.
        long playTime = timeNanos / 1000000L;
        DecayAnimation fling = (DecayAnimation) payload;
        DecayInfo decayInfo = fling.flingInfo(initialVelocity);
        long duration = decayInfo.duration;
        float fraction;
        // Example: 150 ms into a 300 ms fling gives fraction 0.5. A zero duration counts as
        // finished (fraction 1) instead of dividing by zero. Fractions past 1 are not clamped
        // here.
        if (duration > 0L) {
            fraction = ((float) playTime) / duration;
        } else {
            fraction = 1.0f;
        }
        float distance = decayInfo.distance;
        // position = sign × total distance × spline distance coefficient at that fraction + start.
        return Math.signum(decayInfo.initialVelocity) * distance
                * FlingSpline.flingPosition(fraction).distanceCoefficient + initialValue;
    }

    @Override
    public final float getVelocityFromNanos(float initialVelocity, long timeNanos) {
        long playTime = timeNanos / 1000000L;
        DecayAnimation fling = (DecayAnimation) payload;
        DecayInfo decayInfo = fling.flingInfo(initialVelocity);
        long duration = decayInfo.duration;
        // Same fraction rule as getValueFromNanos, with a zero duration treated as finished.
        float fraction = duration > 0L ? (float) playTime / duration : 1f;
        float finalDecay = FlingSpline.flingPosition(fraction).velocityCoefficient;
        // velocity = sign × spline velocity coefficient × distance / duration, where the × 1000
        // turns per-millisecond into per-second.
        return Math.signum(decayInfo.initialVelocity) * finalDecay * decayInfo.distance / duration * 1000.0f;
    }

    @Override
    public final Vector getVector(long playTimeNanos, Vector startValue, Vector endValue, Vector startVelocity) {
        return ((AnimationWrapper) payload).getVector(playTimeNanos, startValue, endValue, startVelocity);
    }

    @Override
    public final Vector getVelocityVector(long playTimeNanos, Vector startValue, Vector endValue,
                                          Vector startVelocity) {
        return ((AnimationWrapper) payload).getVelocityVector(playTimeNanos, startValue, endValue, startVelocity);
    }

    @Override
    public final Vector getEndVelocity(Vector startValue, Vector endValue, Vector startVelocity) {
        return ((AnimationWrapper) payload).getEndVelocity(startValue, endValue, startVelocity);
    }

    /**
     * Tag 10: one spring shared by every index that get is asked for.
     */
    public ValueWrapper(float dampingRatio, float stiffness) {
        this.type = 10;
        this.payload = new SpringState(dampingRatio, stiffness);
    }

    /**
     * Tag 9: the array length equals the vector size, so get with an index outside that range
     * throws.
     */
    public ValueWrapper(Vector initialVelocity, float dampingRatio, float stiffness) {
        this.type = 9;
        int typeNum = initialVelocity.getSize();
        SpringState[] dimensions = new SpringState[typeNum];

        // one spring per vector dimension
        for (int index = 0; index < typeNum; index++) {
            dimensions[index] = new SpringState(dampingRatio, stiffness, initialVelocity.get(index));
        }
        this.payload = dimensions;
    }

    @Override
    public final FloatAnimation get(int index) {
        // Tag 9 indexes the array, tag 10 ignores the index, and every other tag casts payload
        // directly.
        switch (type) {
            case 9: return ((SpringState[]) payload)[index];
            case 10: return (SpringState) payload;
            default: return (FloatAnimation) payload;
        }
    }

    public final void writeInt(int i) {
        // The mask makes the int unsigned, so -1 becomes 0xFFFFFFFF, which is then written as the
        // 'L' marker plus four bytes.
        writeLong(i & 0xffffffffL);
    }

    public final void writeTimestamp(long timestamp) {
        ByteArrayOutputStream os = (ByteArrayOutputStream) payload;
        // One marker byte, then eight big-endian bytes.
        os.write(85);
        writeUInt64(timestamp);
    }

    public final void writeUInt32(long uint32) {
        ByteArrayOutputStream os = (ByteArrayOutputStream) payload;
        // Most significant byte first; the upper 32 bits of the argument are ignored.
        os.write((int) ((uint32 >>> 24) & 0xFF));
        os.write((int) ((uint32 >>> 16) & 0xFF));
        os.write((int) ((uint32 >>> 8) & 0xFF));
        os.write((int) (uint32 & 0xFF));
    }

    public final void writeUInt64(long j) {
        ByteArrayOutputStream os = (ByteArrayOutputStream) payload;
        // Eight bytes, most significant first.
        os.write((int) ((j >>> 56) & 0xFF));
        os.write((int) ((j >>> 48) & 0xFF));
        os.write((int) ((j >>> 40) & 0xFF));
        os.write((int) ((j >>> 32) & 0xFF));
        os.write((int) ((j >>> 24) & 0xFF));
        os.write((int) ((j >>> 16) & 0xFF));
        os.write((int) ((j >>> 8) & 0xFF));
        os.write((int) (j & 0xFF));
    }

    public final void writeString(String value) throws IOException {
        ByteArrayOutputStream os = (ByteArrayOutputStream) payload;
        // null and "" are told apart: null writes only 'N', while "" writes 't' followed by the
        // terminating 0.
        if (value == null) {
            os.write('N');  // marker for null
        } else {
            os.write('t');  // marker for text
            os.write(value.getBytes(StandardCharsets.UTF_8));
            os.write(0);    // null termination
        }
    }

    public final void writeLong(long value) {
        ((ByteArrayOutputStream) payload).write('L');
        // Only the low 32 bits of value follow the marker.
        writeUInt32(value);
    }

    public final byte[] toByteArray2() {
        // Returns a copy of what has been written so far; the stream is not reset, so later writes
        // keep appending.
        byte[] byteArray = ((ByteArrayOutputStream) payload).toByteArray();
        return byteArray;
    }

    public void hideKeyboard() {
        // Needs a View payload. A null payload does nothing.
        View view = ((View) payload);
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) view.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public final void writeByteArray(ChannelMap channelMap) throws IOException {
        ByteArrayOutputStream os = (ByteArrayOutputStream) payload;
        // Layout is 'm', a one-byte count, then the raw position bytes.
        os.write('m');
        byte[] positions = channelMap.positions;
        os.write(positions.length & 0xFF);  // length is stored in a single byte
        os.write(positions);
    }

    public final void writeRange(TimingInfo range) {
        ((ByteArrayOutputStream) payload).write(84);
        writeUInt32(range.start);
        writeUInt32(range.end);
    }

    @Override
    public final String toString() {
        switch (type) {
            // Tag 4 expects a String payload, shown in angle brackets.
            case 4: return "<" + (String) payload + ">";
            default: return super.toString();
        }
    }

    public ValueWrapper(View view) {
        // Tag 2. On API 30 and above it uses an ImeVisibilityController bound to the view; below
        // that it nests a tag-1 wrapper whose keyboard methods cast payload to View.
        this.type = 2;
        if (Build.VERSION.SDK_INT >= 30) {
            ImeVisibilityController controller = new ImeVisibilityController(view, (byte) 1);
            controller.view = view;
            this.payload = controller;
        } else {
            this.payload = new ValueWrapper(view, (byte) 1);
        }
    }

    public void showKeyboard() {
        View view = ((View) payload);
        if (view != null) {
            View focused;
            // A text editor, or a view in edit mode, takes focus itself; any other view defers to
            // whatever already holds focus in its window.
            if (!view.isInEditMode() && !view.onCheckIsTextEditor()) {
                focused = view.getRootView().findFocus();
            } else {
                view.requestFocus();
                focused = view;
            }
            // fall back to the content view when nothing has focus
            if (focused == null) {
                focused = view.getRootView().findViewById(android.R.id.content);
            }
            // Posting only when the window has focus defers the runnable to the view's message
            // queue instead of running it now.
            if (focused != null && focused.hasWindowFocus()) {
                focused.post(new ViewRunnable(focused, (byte) 14));
            }
        }
    }

    /**
     * Tag 8 leaves payload null; any other tag gets a fresh stream for the write methods.
     */
    public ValueWrapper(byte type) {
        this.type = type;
        switch (type) {
            case 8:
                return;
            default:
                this.payload = new ByteArrayOutputStream();
                return;
        }
    }
}
