#!/usr/bin/env bash
# Builds the plug-in, starts it in the stand-in proxy in target/proxy/ and checks what it prints and writes.
cd "$(dirname "$0")/../.." && mvn -B -q package dependency:build-classpath -Dmdep.outputFile=target/cp || exit 1
echo
cp=$(cat target/cp) conf=plugins/NameReplacer/config.yml passed=0 failed=0
rm -rf target/proxy && mkdir -p target/proxy/plugins && cp target/namereplacer-1.0.jar target/proxy/plugins/ && cd target/proxy
start() { out=$(java -cp "$cp" ../../stubs/BungeeCord.java '[Admin] Steve' 2>&1); }
check() { if eval "$2"; then passed=$((passed + 1)); else failed=$((failed + 1)); echo "FAILED: $1"; echo "$out"; fi; }

start
check "first start writes the bundled config, which changes no name" \
  'cmp -s $conf ../../src/main/resources/config.yml && grep -qxF "[Admin] Steve -> [Admin] Steve" <<<"$out"'
printf 'from: [Admin, "[*]"]\nto: "*"\n' > $conf
start
check "an edited config is kept and its entries apply in list order" 'grep -qxF "[Admin] Steve -> * Steve" <<<"$out"'
printf 'from: [Admin]\nto: "[Admin]"\n' > $conf
start
check "a server switch applies the entries to the name again" 'grep -qxF "[Admin] Steve -> [[Admin]] Steve" <<<"$out"'
rm $conf && mkdir $conf
start
check "an unreadable config is logged and changes no name" \
  'grep -qF "Cannot load configuration" <<<"$out" && grep -qxF "[Admin] Steve -> [Admin] Steve" <<<"$out"'

echo "$passed passed, $failed failed"
[ $failed = 0 ]
