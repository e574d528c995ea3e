#!/usr/bin/env python3
"""Compile; put every file with an error on left-out.txt's computed section; repeat until the build compiles.
Usage: python3 build/fixpoint.py [repo_dir]   (run from the repo root)."""
import os, re, subprocess, sys, time
os.environ['MAVEN_OPTS'] = '-Xmx%s -Xss8m' % os.environ.get('FIXPOINT_XMX', '10g')
root = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else '.')
lo = os.path.join(root, 'left-out.txt')
MARK = '# --- does not compile yet (computed by compiling: files with errors, then files that need them) ---'
pat = re.compile(r'(?:/target/src-in/|/src/main/java/)([^:\s]+\.(?:kt|java))(?::\s*\(|:\[)')
def read():
    s = open(lo).read()
    head, _, tail = s.partition(MARK)
    return head.rstrip('\n'), set(l.strip() for l in tail.splitlines() if l.strip())
it = 0
while True:
    it += 1
    t = time.time()
    # stale classes of files left out in an earlier round would hide their users' errors
    subprocess.run(['rm', '-rf', os.path.join(root, 'target/classes'), os.path.join(root, 'target/kotlin-classes')])
    r = subprocess.run(['mvn', '-B', '-o', 'compile'], cwd=root, capture_output=True, text=True)
    log = r.stdout + r.stderr
    open('/tmp/fixpoint-%s.log' % os.path.basename(root), 'w').write(log)
    bad = set()
    for line in log.splitlines():
        if line.startswith('[ERROR]') or line.startswith('e: '):
            m = pat.search(line)
            if m: bad.add(m.group(1).replace('$', '?'))
    print('iteration %d: rc=%d, %d files with errors, %.0fs' % (it, r.returncode, len(bad), time.time() - t), flush=True)
    if r.returncode == 0: break
    if not bad:
        print(log[-3000:]); sys.exit(1)
    head, cur = read()
    cur |= bad
    open(lo, 'w').write(head + '\n' + MARK + '\n' + '\n'.join(sorted(cur)) + '\n')
