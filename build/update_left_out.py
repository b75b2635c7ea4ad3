#!/usr/bin/env python3
"""Rewrites build/left-out.txt from the compilers' own errors: every file goes back in, then the files
that fail are left out ("not compiling yet") and the build is run again, until the rest compiles.
Lines with another reason stay as they are. Run from the project root: python3 build/update_left_out.py"""
import re, subprocess

LIST = 'build/left-out.txt'
ERROR = re.compile(r'^\[ERROR\] \S*/target/src-main/(\S+?\.(?:kt|java))[:\s]')
kept = [l for l in open(LIST).read().splitlines() if l.strip() and not l.endswith('\tnot compiling yet')]
out = set()
for _ in range(60):
    open(LIST, 'w').write(''.join(l + '\n' for l in sorted(kept + [p + '\tnot compiling yet' for p in out])))
    run = subprocess.run(['mvn', '-q', '-B', '-o', 'compile'], capture_output=True, text=True)
    bad = {'src/main/java/' + m.group(1) for m in map(ERROR.match, (run.stdout + run.stderr).splitlines()) if m}
    print(f'{len(out)} left out, {len(bad)} more failing', flush=True)
    if run.returncode == 0:
        break
    if not bad:
        print(run.stdout[-4000:])
        raise SystemExit(1)
    out |= bad
