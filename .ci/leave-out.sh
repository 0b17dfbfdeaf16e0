#!/usr/bin/env bash
# Recomputes the compiler's leave-out list: compiles, leaves out each file of src/main/java or stubs/ that
# javac reports an error in, and repeats until the rest compiles. Writes the list into pom.xml
# (maven-compiler-plugin <excludes>) and into .ci/left-out.txt with each file's first error.
set -eu
cd "$(dirname "$0")/.."
: > .ci/left-out.txt
write_excludes() {
  python3 - "$@" <<'PY'
import re, sys
files = open('.ci/left-out.txt').read().split('\n')
files = sorted({l.split('\t')[0] for l in files if l.strip()})
pom = open('pom.xml').read()
body = ''.join('            <exclude>%s</exclude>\n' % f for f in files)
pom = re.sub(r'(<excludes>\n).*?(\s*</excludes>)', lambda m: m.group(1) + body + m.group(2).lstrip('\n'), pom, flags=re.S)
open('pom.xml', 'w').write(pom)
PY
}
write_excludes
for round in $(seq 1 30); do
  log=$(mktemp)
  if mvn -B -q -o compile > "$log" 2>&1; then rm -f "$log"; break; fi
  grep -E '^\[ERROR\] .*(src/main/java|stubs)/.*\.java:\[' "$log" | sed -E 's#^\[ERROR\] .*(src/main/java|stubs)/([^:]*\.java):\[[0-9,]+\] (.*)#\2\t\3#' \
    | awk -F'\t' '!seen[$1]++' >> .ci/left-out.txt
  before=$(wc -l < .ci/left-out.txt)
  sort -u -t$'\t' -k1,1 .ci/left-out.txt -o .ci/left-out.txt
  if [ "$(wc -l < .ci/left-out.txt)" = "$before" ] && [ "$(grep -cE '(src/main/java|stubs)/.*\.java:\[' "$log")" = 0 ]; then cat "$log"; exit 1; fi
  rm -f "$log"
  write_excludes
done
wc -l < .ci/left-out.txt
