#!/usr/bin/env python3
"""Bring excluded first-commit files into the build where they compile.

Usage: python3 build/shrink.py [--all | FILE...]   (run from the project's root)
  FILE: paths relative to src/main/java (or prefixed with src/main/java/) to try.
  --all: try every file in build-excluded.txt (slow: the whole tree).
It adds the candidates to the build, compiles with Maven (offline), drops each candidate that
has an error, and repeats until the build passes. Files already in the build are never dropped:
if one of them fails, it stops and prints the errors. Then it rewrites build-excluded.txt.
"""
import os, re, subprocess, sys
root = os.getcwd()
excl_path = os.path.join(root, 'build-excluded.txt')
excluded = [l.strip() for l in open(excl_path) if l.strip()]
args = sys.argv[1:]
if args == ['--all']:
    cands = set(excluded)
else:
    cands = {a[len('src/main/java/'):] if a.startswith('src/main/java/') else a for a in args}
    cands &= set(excluded)
print('candidates', len(cands), flush=True)
def write(inc):
    open(excl_path, 'w').write(''.join(f + '\n' for f in excluded if f not in inc))
while True:
    write(cands)
    r = subprocess.run(['mvn', '-B', '-o', '-q', 'test-compile'], capture_output=True, text=True, cwd=root)
    out = r.stdout + r.stderr
    if r.returncode == 0:
        break
    bad = set(re.findall(r'staged-src/(\S+?\.kt):\d+:\d+', out)) | set(re.findall(r'staged-src/(\S+?\.java):\[\d+', out))
    # kotlinc warnings also match; keep only lines with errors
    errk = set(re.findall(r'^\[ERROR\] \S*staged-src/(\S+?\.(?:kt|java))[:\[]', out, re.M)) | set(re.findall(r'^e: \S*staged-src/(\S+?\.kt)', out, re.M))
    bad = errk or bad
    drop = bad & cands
    print('build failed; dropping', len(drop), 'of', len(cands), flush=True)
    if not drop:
        write(set())
        print('\n'.join(l for l in out.splitlines() if 'ERROR' in l or l.startswith('e:'))[:20000])
        print('A file already in the build (or outside the candidates) fails; build-excluded.txt is left as it was.')
        sys.exit(1)
    cands -= drop
print('brought in', len(cands), flush=True)
for f in sorted(cands): print('  ', f)
