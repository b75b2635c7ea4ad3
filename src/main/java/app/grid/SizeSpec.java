/*
 * Holds a fixed table of thirty layout presets, each pairing outer and inner dimensions with a
 * Group of steps. The constructor derives total once from the group, as the sum over its steps of
 * (step size + group capacity) × step count. A Group is either a single step with an explicit
 * capacity or two steps sharing capacity 62, and each Step is just a count and a size. toString
 * reduces a preset to its index.
 */
package app.grid;

public final class SizeSpec
{
    /**
     * Filled in index order 1 to 30, so the preset with index n sits at position n − 1.
     */
    public static final SizeSpec[] PRESETS;

    /**
     * For preset 15, one step of count 2 and size 102 with capacity 42 gives (102 + 42) × 2 = 288.
     */
    public final int total;

    public final Group group;
    public final int index;
    public final int outerWidth;
    public final int outerHeight;
    public final int innerWidth;
    public final int innerHeight;

    public SizeSpec(int index, int outerWidth, int outerHeight, int innerWidth, int innerHeight, Group group)
    {
        this.index = index;
        this.outerWidth = outerWidth;
        this.outerHeight = outerHeight;
        this.innerWidth = innerWidth;
        this.innerHeight = innerHeight;
        this.group = group;
        // Two-step example, preset 24 with capacity 62: (156 + 62) × 8 + (155 + 62) × 2 = 1744 +
        // 434 = 2178; a step with count 0 adds nothing.
        int total = 0;
        for(Step step : group.steps)
            total += ((step.size + group.capacity) * step.count);
        this.total = total;
    }

    @Override
    public final String toString()
    {
        // Only the index is shown, so a preset appears as a bare number in lists or logs.
        return String.valueOf(index);
    }

    public static final class Group
    {
        public final int capacity;
        public final Step[] steps;

        /**
         * Used by every preset except 24; the capacity counts once per step count in total.
         */
        public Group(int capacity, Step step)
        {
            this.capacity = capacity;
            this.steps = new Step[]{step};
        }
        /**
         * Capacity is fixed at 62 here; preset 24 is the only one built this way.
         */
        public Group(Step step1, Step step2)
        {
            this.capacity = 62;
            this.steps = new Step[]{step1, step2};
        }
    }

    public static final class Step
    {
        public final int count;
        public final int size;

        /**
         * No checks are made; any count or size, even zero or negative, flows straight into total.
         */
        public Step(int count, int size)
        {
            this.count = count;
            this.size = size;
        }
    }
    /**
     * Presets 1 to 24 have equal outer width and height, while presets 25 to 30 differ in both
     * outer and inner dimensions.
     */
    static
    {
         /* Square layouts (outer, inner) */
        PRESETS = new SizeSpec[]{
                new SizeSpec( 1,  10,  10,   8,  8, new Group( 5,new Step( 1, 3))),
                new SizeSpec( 2,  12,  12,  10, 10, new Group( 7,new Step( 1, 5))),
                new SizeSpec( 3,  14,  14,  12, 12, new Group(10,new Step( 1, 8))),
                new SizeSpec( 4,  16,  16,  14, 14, new Group(12,new Step( 1, 12))),
                new SizeSpec( 5,  18,  18,  16, 16, new Group(14,new Step( 1, 18))),
                new SizeSpec( 6,  20,  20,  18, 18, new Group(18,new Step( 1, 22))),
                new SizeSpec( 7,  22,  22,  20, 20, new Group(20,new Step( 1, 30))),
                new SizeSpec( 8,  24,  24,  22, 22, new Group(24,new Step( 1, 36))),
                new SizeSpec( 9,  26,  26,  24, 24, new Group(28,new Step( 1, 44))),

                new SizeSpec(10,  32,  32,  14, 14, new Group(36,new Step( 1, 62))),
                new SizeSpec(11,  36,  36,  16, 16, new Group(42,new Step( 1, 86))),
                new SizeSpec(12,  40,  40,  18, 18, new Group(48,new Step( 1, 114))),
                new SizeSpec(13,  44,  44,  20, 20, new Group(56,new Step( 1, 144))),
                new SizeSpec(14,  48,  48,  22, 22, new Group(68,new Step( 1, 174))),

                new SizeSpec(15,  52,  52,  24, 24, new Group(42,new Step( 2, 102))),
                new SizeSpec(16,  64,  64,  14, 14, new Group(56,new Step( 2, 140))),

                new SizeSpec(17,  72,  72,  16, 16, new Group(36,new Step( 4, 92))),
                new SizeSpec(18,  80,  80,  18, 18, new Group(48,new Step( 4, 114))),
                new SizeSpec(19,  88,  88,  20, 20, new Group(56,new Step( 4, 144))),
                new SizeSpec(20,  96,  96,  22, 22, new Group(68,new Step( 4, 174))),

                new SizeSpec(21, 104, 104,  24, 24, new Group(56,new Step( 6, 136))),

                new SizeSpec(22, 120, 120,  18, 18, new Group(68,new Step( 6, 175))),
                new SizeSpec(23, 132, 132,  20, 20, new Group(62,new Step( 8, 163))),
                new SizeSpec(24, 144, 144,  22, 22, new Group(new Step( 8, 156),new Step( 2, 155))),

                /* rectangular layouts (outer, inner) */
                new SizeSpec(25,   8,  18,   6, 16, new Group( 7,new Step( 1, 5))),
                new SizeSpec(26,   8,  32,   6, 14, new Group(11,new Step( 1, 10))),
                new SizeSpec(27,  12,  26,  10, 24, new Group(14,new Step( 1, 16))),
                new SizeSpec(28,  12,  36,  10, 16, new Group(18,new Step( 1, 22))),
                new SizeSpec(29,  16,  36,  14, 16, new Group(24,new Step( 1, 32))),
                new SizeSpec(30,  16,  48,  14, 22, new Group(28,new Step( 1, 49)))
        };
    }
}
