"""Report, for each excluded Java file, the names javac cannot find, and rank the names by the
files they block. Run from the project's root after a build (it compiles every Java file of
src/main/java against the built classes, the Kotlin ones among them). Writes target/blockers.txt:
a line a file, fewest missing names first."""
import os, re, subprocess, collections, sys
root = os.getcwd()
src = root + '/src/main/java'
cpfile = root + '/target/classpath.txt'
subprocess.run(['mvn', '-B', '-o', '-q', 'dependency:build-classpath', '-Dmdep.outputFile=' + cpfile], cwd=root, check=True)
cp = ':'.join(e for e in open(cpfile).read().strip().split(':') if not e.endswith('.aar'))
cp += ':' + root + '/target/classes:' + root + '/target/generated-sources/r'
javas = [os.path.join(d, f) for d, _, fs in os.walk(src) for f in fs if f.endswith('.java')]
rgen = [os.path.join(d, f) for d, _, fs in os.walk(root + '/target/generated-sources/r') for f in fs]
r = subprocess.run(['javac', '-proc:none', '-Xmaxerrs', '1000000', '-d', root + '/target/blockers-out', '-cp', cp] + javas + rgen, capture_output=True, text=True)
lines = r.stderr.splitlines()
per = collections.defaultdict(set)
for i, l in enumerate(lines):
    m = re.match(re.escape(src) + r'/(\S+\.java):\d+: error: (.*)', l)
    if not m: continue
    f, msg = m.group(1), m.group(2)
    name = None
    if msg.startswith('cannot find symbol'):
        for j in range(i + 1, min(i + 6, len(lines))):
            s = re.match(r'\s*symbol:\s+(\w+) (\S+)', lines[j])
            if s:
                name = s.group(2).split('(')[0]
                loc = None
                for k in range(j + 1, min(j + 3, len(lines))):
                    lm = re.match(r'\s*location: (?:class|interface|variable \S+ of type) (\S+)', lines[k])
                    if lm: loc = lm.group(1).split('.')[-1]
                if s.group(1) in ('method', 'variable') and loc and loc != os.path.basename(f)[:-5]:
                    name = loc + '.' + name
                break
    elif 'package' in msg and 'does not exist' in msg:
        name = msg
    else:
        name = 'other: ' + msg[:60]
    per[f].add(name)
out = open(root + '/target/blockers.txt', 'w')
sole = collections.Counter(); total = collections.Counter()
for f, ns in per.items():
    for n in ns: total[n] += 1
    if len(ns) <= 3:
        for n in ns: sole[n] += 1
for f in sorted(per, key=lambda f: len(per[f])):
    out.write(f'{len(per[f])}\t{f}\t{" ".join(sorted(per[f]))}\n')
print('files with errors', len(per))
print('files by count of missing names:', sorted(collections.Counter(min(len(v), 10) for v in per.values()).items()))
print('top names among files with <=3 missing:')
for n, c in sole.most_common(60): print(f'  {c}\t{total[n]}\t{n}')
